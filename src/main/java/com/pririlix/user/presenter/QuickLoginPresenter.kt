/*
 * Handles SMS-code login: sendIdentifyingCode requests a code, and quickLogin exchanges mobile and
 * code for a token, saves it, then chains into getUserInfo, whose result goes to onLoginResult.
 * getUserInfo runs its own network check and showLoading, so it can be called on its own as well
 * as after quickLogin.
 */
package com.pririlix.user.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.user.data.protocol.UserInfo
import com.pririlix.user.presenter.view.QuickLoginView
import com.pririlix.user.service.UserService
import com.pririlix.user.utils.UserPrefsUtils

import javax.inject.Inject

class QuickLoginPresenter @Inject constructor() : BasePresenter<QuickLoginView>() {
    @Inject
    lateinit var userService: UserService
    /**
     * 发送验证码
     */
    fun sendIdentifyingCode(mobile: String){
        // The second argument is fixed at "1" here, while RegisterPresenter lets its caller choose
        // that value.
        userService.sendIdentifyingCode(mobile,"1").excute(
                object :BaseSubscriber<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        mView.onCodeSendResult(t)
                    }
                },lifecycleProvider)
    }

    /**
     * 快速登录
     */
    fun quickLogin(mobile:String, msgCode: String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userService.quickLogin(mobile, msgCode).excute(
                object :BaseSubscriber<String>(mView){
                    override fun onNext(t: String) {
                        //保存token
                        UserPrefsUtils.setToken(t)
                        // This runs inside onNext, so the profile request starts only after the
                        // token is saved; if checkNetWork fails at this point, getUserInfo returns
                        // early and onLoginResult is never reached.
                        getUserInfo()
                    }
                },lifecycleProvider)
    }

    /*
    获取个人信息
     */
    fun getUserInfo(){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userService.getUserInfo().excute(
                object :BaseSubscriber<UserInfo>(mView){
                    override fun onNext(t: UserInfo) {
                        mView.onLoginResult(t)
                    }
                },lifecycleProvider)
    }

}
