/*
 * Fills the repository field of an already constructed MessageServiceImpl, taking the value from
 * the provider given to create or to the constructor.
 */
package com.pririlix.message.service.impl;

import com.pririlix.message.data.repository.MessageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageServiceImpl_MembersInjector implements MembersInjector<MessageServiceImpl> {
    private final Provider<MessageRepository> repositoryProvider;

    public MessageServiceImpl_MembersInjector(Provider<MessageRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<MessageServiceImpl> create(Provider<MessageRepository> repositoryProvider) {
        return new MessageServiceImpl_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(MessageServiceImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Provider.get() is called on every injection, so whether instances share one
            // repository depends on the provider passed in.
            instance.repository = repositoryProvider.get();
        }
    }
}
