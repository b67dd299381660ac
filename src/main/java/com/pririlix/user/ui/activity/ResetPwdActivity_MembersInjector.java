/*
 * Sets a ResetPwdActivity's mPresenter from a ResetPwdPresenter provider held in a final field.
 * Construction stores the provider, and each injectMembers call reads one presenter out of it.
 */
package com.pririlix.user.ui.activity;

import com.pririlix.user.presenter.ResetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a ResetPwdActivity that the system created; it runs from injectComponent(),
 * before the activity uses its presenter.
 */
public final class ResetPwdActivity_MembersInjector
    implements MembersInjector<ResetPwdActivity> {
  private final Provider<ResetPwdPresenter> mPresenterProvider;

  public ResetPwdActivity_MembersInjector(Provider<ResetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPwdActivity> create(
      Provider<ResetPwdPresenter> mPresenterProvider) {
    return new ResetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ResetPwdActivity instance) {
    // Rejects a null activity with a NullPointerException carrying a fixed message, instead of
    // failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
