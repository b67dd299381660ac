/*
 * Injects a RegisterPresenter into a RegisterActivity. The injector keeps the provider it was
 * built with; on each injectMembers call it checks the target for null and then assigns
 * provider.get() to mPresenter.
 */
package com.pririlix.user.ui.activity;

import com.pririlix.user.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a RegisterActivity that the system created; it runs from injectComponent(),
 * before the activity uses its presenter.
 */
public final class RegisterActivity_MembersInjector
    implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // With a null target the method throws at once, and the field write below is never reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
