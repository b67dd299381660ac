/*
 * Builds MessageServiceImpl objects with their injected fields already set, using the members
 * injector given at creation.
 */
package com.pririlix.message.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageServiceImpl_Factory implements Factory<MessageServiceImpl> {
    private final MembersInjector<MessageServiceImpl> messageServiceImplMembersInjector;

    public MessageServiceImpl_Factory(MembersInjector<MessageServiceImpl> messageServiceImplMembersInjector) {
        this.messageServiceImplMembersInjector = messageServiceImplMembersInjector;
    }

    @Override
    public MessageServiceImpl get() {
        // Each get() calls the no-argument constructor, so every call yields a new instance, which
        // the injector fills before it is returned.
        return MembersInjectors.injectMembers(messageServiceImplMembersInjector, new MessageServiceImpl());
    }

    public static Factory<MessageServiceImpl> create(MembersInjector<MessageServiceImpl> messageServiceImplMembersInjector) {
        return new MessageServiceImpl_Factory(messageServiceImplMembersInjector);
    }
}
