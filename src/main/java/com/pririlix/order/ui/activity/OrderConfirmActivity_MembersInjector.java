/*
 * Gives an OrderConfirmActivity its presenter from the stored Provider. Each call asks the
 * provider again and overwrites mPresenter. The presenter's mView is not set here, so the activity
 * must still point it back at itself.
 */
package com.pririlix.order.ui.activity;

import com.pririlix.order.presenter.OrderConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mPresenter directly, so that field cannot be made private without breaking this class.
 */
public final class OrderConfirmActivity_MembersInjector
    implements MembersInjector<OrderConfirmActivity> {
  /**
   * Queried only inside injectMembers.
   */
  private final Provider<OrderConfirmPresenter> mPresenterProvider;

  public OrderConfirmActivity_MembersInjector(
      Provider<OrderConfirmPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderConfirmActivity> create(
      Provider<OrderConfirmPresenter> mPresenterProvider) {
    return new OrderConfirmActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderConfirmActivity instance) {
    // A null target stops here with NullPointerException, and no presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
