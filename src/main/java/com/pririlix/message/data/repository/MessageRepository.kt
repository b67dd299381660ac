/*
 * Fetches the message list by creating a MessageApi through RetrofitFactory on each call and
 * returning its Observable unchanged. The empty constructor is injectable, so Dagger can supply
 * it.
 */
package com.pririlix.message.data.repository

import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.message.data.api.MessageApi
import com.pririlix.message.data.protocol.Message
import javax.inject.Inject
import rx.Observable

class MessageRepository @Inject constructor(){
    fun getMessageList(): Observable<BaseResp<List<Message>>>{
        return RetrofitFactory.instance.create(MessageApi::class.java).getMessageList()
    }
}
