/*
 * Declares an ARouter provider through which other modules fetch the push ID.
 */
package com.pririlix.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * @description : 推送服务的路由，提供推送ID
 */
interface PushProvider : IProvider {
    fun getPushId(): String
}
