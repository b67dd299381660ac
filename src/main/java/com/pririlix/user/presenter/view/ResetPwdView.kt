/*
 * Password reset page callbacks for the code send and the reset outcome.
 */
package com.pririlix.user.presenter.view

import com.pririlix.base.presenter.view.BaseView

/**
 * 重置密码页面接口
 */
interface ResetPwdView : BaseView {
    fun onCodeSendResult(result: Boolean)
    fun onResetPwdResult(result: String)
}
