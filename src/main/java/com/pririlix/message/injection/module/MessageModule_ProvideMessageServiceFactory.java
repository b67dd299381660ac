/*
 * Supplies MessageService through the module's provide method. get() first asks the implementation
 * provider for a MessageServiceImpl, then passes it to the module, and returns whatever the module
 * gives back.
 */
package com.pririlix.message.injection.module;

import com.pririlix.message.service.MessageService;
import com.pririlix.message.service.impl.MessageServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageServiceFactory implements Factory<MessageService> {
    private final MessageModule module;
    private final Provider<MessageServiceImpl> messageServiceProvider;

    public MessageModule_ProvideMessageServiceFactory(MessageModule module, Provider<MessageServiceImpl> messageServiceProvider) {
        this.module = module;
        this.messageServiceProvider = messageServiceProvider;
    }

    @Override
    public MessageService get() {
        // A null result from the module throws a NullPointerException with this message instead of
        // being handed to the caller.
        return Preconditions.checkNotNull(module.provideMessageService(messageServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageService> create(MessageModule module, Provider<MessageServiceImpl> messageServiceProvider) {
        return new MessageModule_ProvideMessageServiceFactory(module, messageServiceProvider);
    }
}
