package com.pririlix.user.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.user.presenter.view.ResetPwdView
import com.pririlix.user.service.UserService

import javax.inject.Inject

class ResetPwdPresenter @Inject constructor() : BasePresenter<ResetPwdView>() {
    @Inject
    lateinit var userService: UserService
    /**
     * 重置密码
     */
    fun resetPwd( mobile: String, pwd: String, code: String){
        // When offline, it returns before showLoading and sends no request.
        if(!checkNetWork()){
            return
        }
        getMView().showLoading()
        excute(userService.resetPwd(mobile,pwd,code),
                object :BaseSubscriber<Boolean>(getMView()){
                    override fun onNext(t: Boolean) {
                        // Only a true result reaches the view, and false triggers no callback.
                        if(t){
                            getMView().onResetPwdResult("重置密码成功")
                        }

                    }
                },getLifecycleProvider())
    }

    /**
     * 发送验证码
     */
    fun sendIdentifyingCode(oldMobile: String){
        // The code goes to the number passed as oldMobile, with the second argument fixed at "1".
        excute(userService.sendIdentifyingCode(oldMobile,"1"),
                object :BaseSubscriber<Boolean>(getMView()){
                    override fun onNext(t: Boolean) {
                        getMView().onCodeSendResult(t)
                    }
                },getLifecycleProvider())
    }
}
