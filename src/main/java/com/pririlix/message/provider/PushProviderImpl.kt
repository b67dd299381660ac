/*
 * Exposes the JPush registration ID through the PushProvider route /messageCenter/push. Call init
 * first to store the context that getPushId passes to JPush.
 */
package com.pririlix.message.provider

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.pririlix.provider.PushProvider

@Route(path = "/messageCenter/push")
class PushProviderImpl: PushProvider{
    private var mContext: Context? = null
    override fun init(context: Context?) {
        mContext = context
    }

    override fun getPushId(): String {
        return JPushInterface.getRegistrationID(mContext)
    }
}
