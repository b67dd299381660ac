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
        getMView().showLoading()
        excute(userService.register(mobile,pwd,verifyCode),
                object :BaseSubscriber<Boolean>(getMView()){
                    override fun onNext(t: Boolean) {
                        // A false result produces no view callback. The success text reaches
                        // onRegisterResult only when t is true.
                        if(t){
                            getMView().onRegisterResult("注册成功")
                        }

                    }
                },getLifecycleProvider())
    }

    /**
     * 发送验证码
     */
    fun sendIdentifyingCode(mobile: String,sms_code: String){
        // Here the caller chooses the second argument, while the other presenters fix it at "1".
        excute(userService.sendIdentifyingCode(mobile,sms_code),
                object :BaseSubscriber<Boolean>(getMView()){
                    override fun onNext(t: Boolean) {
                        getMView().onCodeSendResult(t)
                    }
                },getLifecycleProvider())
    }
}
