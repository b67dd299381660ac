/*
 * Phone-number change page callbacks: the code send outcome, then modification failure or success.
 */
package com.pririlix.user.presenter.view

import com.pririlix.base.presenter.view.BaseView

/**
 * 修改手机号页面接口
 */
interface ResetPhoneNumView : BaseView {
    fun onCodeSendResult(result: Boolean)
    fun onModifyFail(result: Boolean)
    fun onModifySuccess(result: Boolean)
}
