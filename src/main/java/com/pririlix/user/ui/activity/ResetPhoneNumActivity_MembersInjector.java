/*
 * Supplies a ResetPhoneNumActivity with its ResetPhoneNumPresenter. create() builds the injector
 * around a provider, and injectMembers later draws a presenter from it and writes it into the
 * activity's mPresenter field.
 */
package com.pririlix.user.ui.activity;

import com.pririlix.user.presenter.ResetPhoneNumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a ResetPhoneNumActivity that the system created; it runs from
 * injectComponent(), before the activity uses its presenter.
 */
public final class ResetPhoneNumActivity_MembersInjector
    implements MembersInjector<ResetPhoneNumActivity> {
  private final Provider<ResetPhoneNumPresenter> mPresenterProvider;

  public ResetPhoneNumActivity_MembersInjector(
      Provider<ResetPhoneNumPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPhoneNumActivity> create(
      Provider<ResetPhoneNumPresenter> mPresenterProvider) {
    return new ResetPhoneNumActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPhoneNumActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The get() call happens only after the null check, so a rejected target leaves the provider
    // untouched.
    instance.mPresenter = mPresenterProvider.get();
  }
}
