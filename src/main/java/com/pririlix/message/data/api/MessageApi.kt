/*
 * Declares the Retrofit POST to msg/getList, which returns the message list wrapped in BaseResp as
 * an Observable.
 */
package com.pririlix.message.data.api

import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.message.data.protocol.Message
import retrofit2.http.POST
import rx.Observable

interface MessageApi {
    @POST("msg/getList")
    fun getMessageList(): Observable<BaseResp<List<Message>>>
}
