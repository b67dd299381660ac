/*
 * Resets a password from mobile, new password and code, and requests SMS codes for that flow. A
 * success message is shown only when the service returns true. Unlike ForgetPwdPresenter, a
 * successful reset does not log the user in; the view receives only a message string.
 */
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
        // If checkNetWork is false, this returns with no loading shown and no request sent.
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userService.resetPwd(mobile,pwd,code).excute(
                object :BaseSubscriber<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        // A false result leaves the view without any call from onNext.
                        if(t){
                            mView.onResetPwdResult("重置密码成功")
                        }

                    }
                },lifecycleProvider)
    }

    /**
     * 发送验证码
     */
    fun sendIdentifyingCode(mobile: String){
        // The code goes to the given number, with the second argument fixed at "1".
        userService.sendIdentifyingCode(mobile,"1").excute(
                object :BaseSubscriber<Boolean>(mView){
                    override fun onNext(t: Boolean) {
                        mView.onCodeSendResult(t)
                    }
                },lifecycleProvider)
    }
}
