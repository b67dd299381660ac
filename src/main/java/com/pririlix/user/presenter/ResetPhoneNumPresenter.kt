/*
 * Changes a user's phone number after SMS verification. A code is sent to the old number, then the
 * old number, the new number and the code go to resetPhoneNum. The raw Boolean result is passed to
 * onModifySuccess.
 */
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
        // Unlike the other submit methods in these presenters, this one skips the network check
        // and showLoading, and it forwards false to the view as well as true.
        userService.resetPhoneNum(oldMobile,newMobile,msgCode).excute(
                object :BaseSubscriber<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        mView.onModifySuccess(t)
                    }
                },lifecycleProvider)
    }

    /**
     * 发送验证码
     */
    fun sendIdentifyingCode(oldMobile: String){
        // The code goes to the old number, not the new one.
        userService.sendIdentifyingCode(oldMobile,"1").excute(
                object :BaseSubscriber<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        mView.onCodeSendResult(t)
                    }
                },lifecycleProvider)
    }
}
