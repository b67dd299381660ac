/*
 * Loads the message list for a MessageView. It checks the network, shows loading, subscribes to
 * MessageService and passes the list to the view, with the subscription tied to lifecycleProvider.
 */
package com.pririlix.message.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.message.data.protocol.Message
import com.pririlix.message.presenter.view.MessageView
import com.pririlix.message.service.MessageService
import javax.inject.Inject

class MessagePresenter @Inject constructor(): BasePresenter<MessageView>(){
    @Inject
    lateinit var messageService: MessageService
    fun getMessageList(){
        // With no network it returns before showLoading, so no loading state is left open.
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        messageService.getMessageList().excute(object: BaseSubscriber<List<Message>>(mView){
            override fun onNext(t: List<Message>?) {
                mView.onGetMessageResult(t)
            }
        }, lifecycleProvider)
    }
}
