/*
 * Dagger member injection for ForgetPwdActivity: the component builds this injector around a
 * Provider, and each injectMembers call asks that provider for a presenter and writes it straight
 * into the activity's field.
 */
package com.pririlix.user.ui.activity;

import com.pririlix.user.presenter.ForgetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a ForgetPwdActivity that the system created; it runs from injectComponent(),
 * before the activity uses its presenter.
 */
public final class ForgetPwdActivity_MembersInjector
    implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call takes a new get(); whether it yields a shared or a fresh presenter depends on the
    // provider the component passed in.
    instance.mPresenter = mPresenterProvider.get();
  }
}
