/*
 * Sets the presenter field of a CashRegisterActivity from a PayPresenter provider handed in
 * through create or the constructor, so the activity never builds its own presenter.
 */
package com.pririlix.pay.ui.activity;

import com.pririlix.pay.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashRegisterActivity_MembersInjector implements MembersInjector<CashRegisterActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public CashRegisterActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CashRegisterActivity> create(
      Provider<PayPresenter> mPresenterProvider) {
    return new CashRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CashRegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider get runs on every injection, so injecting twice overwrites the presenter already
    // held.
    instance.mPresenter = mPresenterProvider.get();
  }
}
