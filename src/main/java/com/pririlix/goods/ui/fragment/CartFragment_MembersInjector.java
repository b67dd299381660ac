/*
 * Fills the mPresenter field of a CartFragment with a CartListPresenter from the held Provider.
 * The Provider is stored by the constructor or create and read each time injectMembers runs.
 */
package com.pririlix.goods.ui.fragment;

import com.pririlix.goods.presenter.CartListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<CartListPresenter> mPresenterProvider;

  public CartFragment_MembersInjector(Provider<CartListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<CartListPresenter> mPresenterProvider) {
    return new CartFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    // A null fragment throws NullPointerException before get() is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
