/*
 * Gives an OrderDetailActivity its presenter from the stored Provider. The provider is asked again
 * on every injectMembers call, and the result overwrites mPresenter. The presenter's mView is not
 * touched, so the activity links itself after injection.
 */
package com.pririlix.order.ui.activity;

import com.pririlix.order.presenter.OrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mPresenter directly, so that field cannot be made private without breaking this class.
 */
public final class OrderDetailActivity_MembersInjector
    implements MembersInjector<OrderDetailActivity> {
  /**
   * Kept from construction; create and the constructor never call it.
   */
  private final Provider<OrderDetailPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static form of the constructor.
   */
  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // A null target stops here with NullPointerException, and no presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
