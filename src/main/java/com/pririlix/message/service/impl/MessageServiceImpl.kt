/*
 * Fetches messages by delegating to the injected repository and passing its stream through the
 * shared convert extension.
 */
package com.pririlix.message.service.impl

import com.pririlix.base.ext.convert
import com.pririlix.message.data.protocol.Message
import com.pririlix.message.data.repository.MessageRepository
import com.pririlix.message.service.MessageService
import javax.inject.Inject
import rx.Observable

class MessageServiceImpl @Inject constructor() : MessageService {

    /**
     * Set by field injection, so getMessageList must not be called before injection completes.
     */
    @Inject
    lateinit var repository: MessageRepository

    override fun getMessageList(): Observable<List<Message>> {
        return repository.getMessageList().convert()
    }
}
