/*
 * Declares how callers fetch the message list as an RxJava Observable.
 */
package com.pririlix.message.service

import com.pririlix.message.data.protocol.Message
import rx.Observable

interface MessageService {

    fun getMessageList(): Observable<List<Message>>
}
