/*
 * Quick-login page callbacks: the SMS code send outcome, then the logged-in user.
 */
package com.pririlix.user.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.user.data.protocol.UserInfo

/**
 * 快速登录页面
 */
interface QuickLoginView : BaseView {
    fun onCodeSendResult(result: Boolean)
    fun onLoginResult(result: UserInfo)
}
