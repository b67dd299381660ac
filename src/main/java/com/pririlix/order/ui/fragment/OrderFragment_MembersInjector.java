/*
 * Fills the presenter field of an OrderFragment for Dagger. The provider is kept from
 * construction, and each injectMembers call asks it for an OrderListPresenter and stores that
 * presenter on the given fragment.
 */
package com.pririlix.order.ui.fragment;

import com.pririlix.order.presenter.OrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mPresenter directly, so that field cannot be made private without breaking this class.
 */
public final class OrderFragment_MembersInjector
    implements MembersInjector<OrderFragment> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(
      Provider<OrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<OrderListPresenter> mPresenterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    // A null target stops here with NullPointerException, and no presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs on every call, so each fragment receives whatever the provider yields at that
    // moment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
