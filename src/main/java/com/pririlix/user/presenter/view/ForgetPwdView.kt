package com.pririlix.user.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.user.data.protocol.UserInfo

/**
 * 忘记密码页面
 */
interface ForgetPwdView : BaseView {
    //发送短信结果
    fun onCodeSendResult(result: Boolean)

    //登录结果
    fun onLoginResult(result: UserInfo)
}
