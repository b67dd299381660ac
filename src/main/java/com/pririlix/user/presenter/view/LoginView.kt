/*
 * Callback contract for the login page, receiving the logged-in user.
 */
package com.pririlix.user.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.user.data.protocol.UserInfo

/**
 * 登录页
 */
interface LoginView : BaseView {
    fun onLoginResult(result: UserInfo)
}
