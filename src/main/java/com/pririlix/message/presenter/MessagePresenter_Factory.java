/*
 * Creates a MessagePresenter on every get() by calling its no-argument constructor and then
 * letting the stored members injector fill its injected fields. create() wraps an injector in a
 * new factory.
 */
package com.pririlix.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
    private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

    public MessagePresenter_Factory(MembersInjector<MessagePresenter> messagePresenterMembersInjector) {
        this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    }

    @Override
    public MessagePresenter get() {
        // No instance is reused, so two get() calls give two separate presenters.
        return MembersInjectors.injectMembers(messagePresenterMembersInjector, new MessagePresenter());
    }

    public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> messagePresenterMembersInjector) {
        return new MessagePresenter_Factory(messagePresenterMembersInjector);
    }
}
