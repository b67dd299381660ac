/*
 * Fills the presenter field of a ModifyAvatarActivity. create() or the constructor captures a
 * UserInfoPresenter provider, and each injectMembers call asks that provider for a presenter and
 * stores it on the given activity.
 */
package com.pririlix.user.ui.activity;

import com.pririlix.user.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a ModifyAvatarActivity that the system created; it runs from
 * injectComponent(), before the activity uses its presenter.
 */
public final class ModifyAvatarActivity_MembersInjector
    implements MembersInjector<ModifyAvatarActivity> {
  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ModifyAvatarActivity_MembersInjector(Provider<UserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyAvatarActivity> create(
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ModifyAvatarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyAvatarActivity instance) {
    // A null target fails fast with a NullPointerException before the provider is consulted, so no
    // presenter is requested for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
