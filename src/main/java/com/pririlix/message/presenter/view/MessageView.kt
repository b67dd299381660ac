/*
 * Callback through which the presenter delivers the message list, which may be null.
 */
package com.pririlix.message.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.message.data.protocol.Message

interface MessageView: BaseView{
    fun onGetMessageResult(result: List<Message>?)
}
