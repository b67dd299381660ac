/*
 * Dagger factory for MessageRepository: one shared factory object serves every caller, but each
 * get() builds a new repository.
 */
package com.pririlix.message.data.repository;

import dagger.internal.Factory;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
    private static final MessageRepository_Factory INSTANCE = new MessageRepository_Factory();

    @Override
    public MessageRepository get() {
        return new MessageRepository();
    }

    public static Factory<MessageRepository> create() {
        return INSTANCE;
    }
}
