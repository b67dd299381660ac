/*
 * Fills the three injected fields of a MessagePresenter that has already been constructed, using
 * providers supplied when the injector is built. MessagePresenter_Factory runs it right after the
 * constructor, so a presenter obtained that way never reaches a caller with these fields unset.
 * create() does the same as the constructor but returns the interface type.
 */
package com.pririlix.message.presenter;

import android.content.Context;

import com.pririlix.message.service.MessageService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
    private final Provider<LifecycleProvider<?>> lifecycleProvider;

    private final Provider<Context> contextProvider;

    private final Provider<MessageService> messageServiceProvider;

    public MessagePresenter_MembersInjector(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<MessageService> messageServiceProvider) {
        this.lifecycleProvider = lifecycleProvider;
        this.contextProvider = contextProvider;
        this.messageServiceProvider = messageServiceProvider;
    }

    public static MembersInjector<MessagePresenter> create(
            Provider<LifecycleProvider<?>> lifecycleProvider,
            Provider<Context> contextProvider,
            Provider<MessageService> messageServiceProvider) {
        return new MessagePresenter_MembersInjector(lifecycleProvider, contextProvider, messageServiceProvider);
    }

    @Override
    public void injectMembers(MessagePresenter instance) {
        // Null is refused before any provider is asked, so a bad call has no provider side
        // effects.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Every call asks each provider again, so presenters filled by one injector get
            // whatever the providers return at that moment.
            instance.lifecycleProvider = lifecycleProvider.get();
            instance.context = contextProvider.get();
            instance.messageService = messageServiceProvider.get();
        }
    }
}
