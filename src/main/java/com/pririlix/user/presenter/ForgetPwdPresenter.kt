/*
 * Drives the forgot-password screen: it requests an SMS code, resets the password, and after the
 * reset logs in with the new password and loads the profile. The calls chain through onNext
 * callbacks from forgetPwd to login to getUserInfo, so the screen hears only onLoginResult at the
 * end. The token is saved before the profile request starts, and the profile is saved before the
 * view is told. Each request passes lifecycleProvider to excute.
 */
package com.pririlix.user.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.user.data.protocol.UserInfo
import com.pririlix.user.presenter.view.ForgetPwdView
import com.pririlix.user.service.UserService
import com.pririlix.user.utils.UserPrefsUtils

import javax.inject.Inject

class ForgetPwdPresenter @Inject constructor(): BasePresenter<ForgetPwdView>() {
    @Inject
    lateinit var userService: UserService
    /**
     * 发送验证码
     */
    fun sendIdentifyingCode(mobile: String){
        userService.sendIdentifyingCode(mobile,"1").excute(
                object :BaseSubscriber<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        mView.onCodeSendResult(t)
                    }
                },lifecycleProvider)
    }

    /**
     * 忘记密码
     */
    fun forgetPwd(mobile: String, pwd: String, verifyCode: String){
        // When checkNetWork reports false, this returns before showLoading and before any request
        // is sent.
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userService.forgetPwd(mobile,pwd,verifyCode).excute(
                object :BaseSubscriber<Boolean>(mView){
                    // The Boolean is never checked, so any emitted value, true or false, goes on
                    // to log in with the new password and an empty push id.
                    override fun onNext(t: Boolean) {
                        //重置成功并登录
                        login(mobile,pwd,"")
                    }
                },lifecycleProvider)

    }

    /**
     * 登录
     */
    fun login(mobile: String, pwd: String, pushId: String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userService.login(mobile,pwd,pushId).excute(
                object :BaseSubscriber<String>(mView){
                    override fun onNext(t: String) {
                        //保存token到sp
                        UserPrefsUtils.setToken(t)
                        // getUserInfo never reads its token parameter, and the service call takes
                        // no arguments.
                        getUserInfo(t)
                    }
                },lifecycleProvider)
    }

    fun getUserInfo(token: String){
        userService.getUserInfo().excute(
                object :BaseSubscriber<UserInfo>(mView){
                    override fun onNext(t: UserInfo) {
                        //讲个人信息保存到sp
                        UserPrefsUtils.putUserInfo(t)
                        // The profile is stored in preferences before the view is notified, so
                        // anything the view does next can read it.
                        mView.onLoginResult(t)
                    }
                },lifecycleProvider)
    }
}
