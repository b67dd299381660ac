/*
 * Sets the presenter field of an existing MessageFragment, taking the value from the given
 * presenter provider each time injectMembers runs.
 */
package com.pririlix.message.ui.fragment;

import com.pririlix.message.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
    private final Provider<MessagePresenter> mPresenterProvider;

    public MessageFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MessageFragment> create(Provider<MessagePresenter> mPresenterProvider) {
        return new MessageFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MessageFragment instance) {
        // A null fragment fails at once with a NullPointerException rather than leaving the
        // presenter unset without notice.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
