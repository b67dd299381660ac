/*
 * Fills the presenter field of a ModifyNickNameActivity using the same UserInfoPresenter provider
 * type as the avatar screen. The constructor keeps the provider, and injectMembers pulls one
 * presenter from it per call.
 */
package com.pririlix.user.ui.activity;

import com.pririlix.user.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a ModifyNickNameActivity that the system created; it runs from
 * injectComponent(), before the activity uses its presenter.
 */
public final class ModifyNickNameActivity_MembersInjector
    implements MembersInjector<ModifyNickNameActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ModifyNickNameActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyNickNameActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ModifyNickNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyNickNameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so mPresenter has to stay visible to this package for this
    // assignment to compile.
    instance.mPresenter = mPresenterProvider.get();
  }
}
