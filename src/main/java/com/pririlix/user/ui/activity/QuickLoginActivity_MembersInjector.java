/*
 * Wires a QuickLoginPresenter into a QuickLoginActivity. The static create() factory and the
 * constructor only store the provider, and the presenter is fetched later, once per injectMembers
 * call.
 */
package com.pririlix.user.ui.activity;

import com.pririlix.user.presenter.QuickLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a QuickLoginActivity that the system created; it runs from injectComponent(),
 * before the activity uses its presenter.
 */
public final class QuickLoginActivity_MembersInjector
    implements MembersInjector<QuickLoginActivity> {
  /**
   * Consulted only inside injectMembers, never at construction.
   */
  private final Provider<QuickLoginPresenter> mPresenterProvider;

  public QuickLoginActivity_MembersInjector(Provider<QuickLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuickLoginActivity> create(
      Provider<QuickLoginPresenter> mPresenterProvider) {
    return new QuickLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QuickLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers again on the same activity replaces mPresenter with whatever the
    // provider returns next.
    instance.mPresenter = mPresenterProvider.get();
  }
}
