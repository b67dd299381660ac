/*
 * Register page callbacks for the code send and the registration outcome.
 */
package com.pririlix.user.presenter.view

import com.pririlix.base.presenter.view.BaseView

/**
 * 注册页面
 */
interface RegisterView : BaseView {
    fun onCodeSendResult(result: Boolean)
    fun onRegisterResult(result: String)
}
