/*
 * Runs registration: it sends mobile, password and verify code, and calls the view only when the
 * service reports true. When sending a code, it passes the caller's sms_code as the service's
 * second argument instead of a fixed value.
 */
package com.pririlix.user.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.user.presenter.view.RegisterView
import com.pririlix.user.service.UserService

import javax.inject.Inject

class RegisterPresenter @Inject constructor() : BasePresenter<RegisterView>() {
    @Inject
    lateinit var userService: UserService
    /*
    注册
     */
    fun register(mobile: String, pwd: String, verifyCode: String){
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userService.register(mobile,pwd,verifyCode).excute(
                object :BaseSubscriber<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        // A false result makes no call to the view from onNext.
                        if(t){
                            mView.onRegisterResult("注册成功")
                        }

                    }
                },lifecycleProvider)
    }

    /**
     * 发送验证码
     */
    fun sendIdentifyingCode(mobile: String,sms_code: String){
        // There is no network check and no showLoading here, unlike register.
        userService.sendIdentifyingCode(mobile,sms_code).excute(
                object :BaseSubscriber<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        mView.onCodeSendResult(t)
                    }
                },lifecycleProvider)
    }
}
