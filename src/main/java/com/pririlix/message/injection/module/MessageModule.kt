/*
 * Binds the MessageService interface to MessageServiceImpl, which Dagger supplies as the method
 * argument.
 */
package com.pririlix.message.injection.module

import com.pririlix.message.service.MessageService
import com.pririlix.message.service.impl.MessageServiceImpl
import dagger.Module
import dagger.Provides

@Module
class MessageModule{
    @Provides
    fun provideMessageService(messageService: MessageServiceImpl): MessageService{
        return messageService
    }
}
