/*
 * Runs an action only once the user is logged in. A non-empty stored "token" counts as logged in;
 * otherwise the login route opens and the action is dropped.
 */
package com.pririlix.provider.common

import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.base.utils.AppPrefsUtils

fun isLogined(): Boolean {
    val token = AppPrefsUtils.getString("token")
    return token.isNotEmpty()
}

fun afterLogin(method: () -> Unit) {
    if (isLogined()) {
        method()
    } else {
        ARouter.getInstance().build("/userCenter/login").navigation()
    }
}
