package com.pririlix.user.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.user.presenter.view.ResetPhoneNumView
import com.pririlix.user.service.UserService

import javax.inject.Inject

class ResetPhoneNumPresenter @Inject constructor() : BasePresenter<ResetPhoneNumView>() {
    @Inject
    lateinit var userService: UserService
    /**
     * 修改手机号
     */
    fun modifyPhoneNum(oldMobile: String, newMobile: String, msgCode: String){
        // There is no network check or showLoading here. The request starts at once and the
        // Boolean is forwarded unchanged, false included.
        excute(userService.resetPhoneNum(oldMobile,newMobile,msgCode),
                object :BaseSubscriber<Boolean>(getMView()){
                    override fun onNext(t: Boolean) {
                        getMView().onModifySuccess(t)
                    }
                },getLifecycleProvider())
    }

    /**
     * 发送验证码
     */
    fun sendIdentifyingCode(oldMobile: String){
        // The code goes to the old number, with the second argument fixed at "1".
        excute(userService.sendIdentifyingCode(oldMobile,"1"),
                object :BaseSubscriber<Boolean>(getMView()){
                    override fun onNext(t: Boolean) {
                        getMView().onCodeSendResult(t)
                    }
                },getLifecycleProvider())
    }
}
