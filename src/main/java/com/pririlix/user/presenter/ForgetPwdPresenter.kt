package com.pririlix.user.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.user.data.protocol.UserInfo
import com.pririlix.user.presenter.view.ForgetPwdView
import com.pririlix.user.service.UserService
import com.pririlix.user.utils.UserPrefsUtils

import javax.inject.Inject

/**
 * Forgot-password flow: send a code, reset the password, then log in with the new password and
 * load the profile.
 */
class ForgetPwdPresenter @Inject constructor(): BasePresenter<ForgetPwdView>() {
    @Inject
    lateinit var userService: UserService
    /**
     * 发送验证码
     */
    fun sendIdentifyingCode(mobile: String){
        // There is no network check or showLoading here, and the second argument is fixed at "1".
        excute(userService.sendIdentifyingCode(mobile,"1"),
                object :BaseSubscriber<Boolean>(getMView()){
                    override fun onNext(t: Boolean) {
                        getMView().onCodeSendResult(t)
                    }
                },getLifecycleProvider())
    }

    /**
     * 忘记密码
     */
    fun forgetPwd(mobile: String, pwd: String, verifyCode: String){
        // When offline, it returns before showLoading, so no request starts and the view gets no
        // callback.
        if(!checkNetWork()){
            return
        }
        getMView().showLoading()
        excute(userService.forgetPwd(mobile,pwd,verifyCode),
                object :BaseSubscriber<Boolean>(getMView()){
                    // Logs in right away with the new password, passing an empty pushId.
                    override fun onNext(t: Boolean) {
                        //重置成功并登录
                        login(mobile,pwd,"")
                    }
                },getLifecycleProvider())

    }

    /**
     * 登录
     */
    fun login(mobile: String, pwd: String, pushId: String){
        if(!checkNetWork()){
            return
        }
        getMView().showLoading()
        excute(userService.login(mobile,pwd,pushId),
                object :BaseSubscriber<String>(getMView()){
                    override fun onNext(t: String) {
                        //保存token到sp
                        UserPrefsUtils.setToken(t)
                        // The token is saved before the profile request, which is made without it.
                        getUserInfo(t)
                    }
                },getLifecycleProvider())
    }

    fun getUserInfo(token: String){
        excute(userService.getUserInfo(),
                object :BaseSubscriber<UserInfo>(getMView()){
                    // The profile is cached before the view is told that login finished.
                    override fun onNext(t: UserInfo) {
                        //讲个人信息保存到sp
                        UserPrefsUtils.putUserInfo(t)
                        getMView().onLoginResult(t)
                    }
                },getLifecycleProvider())
    }
}
