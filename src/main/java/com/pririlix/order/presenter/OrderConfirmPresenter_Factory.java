/*
 * Builds a new OrderConfirmPresenter on each get call and has the stored members injector fill its
 * fields. OrderConfirmPresenter_MembersInjector is one such injector; it sets lifecycleProvider,
 * context and orderService.
 */
package com.pririlix.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderConfirmPresenter_Factory implements Factory<OrderConfirmPresenter> {
  private final MembersInjector<OrderConfirmPresenter> orderConfirmPresenterMembersInjector;

  public OrderConfirmPresenter_Factory(
      MembersInjector<OrderConfirmPresenter> orderConfirmPresenterMembersInjector) {
    this.orderConfirmPresenterMembersInjector = orderConfirmPresenterMembersInjector;
  }

  @Override
  public OrderConfirmPresenter get() {
    // The constructor cannot use the injected fields, because they are only assigned after it
    // returns.
    return MembersInjectors.injectMembers(
        orderConfirmPresenterMembersInjector, new OrderConfirmPresenter());
  }

  public static Factory<OrderConfirmPresenter> create(
      MembersInjector<OrderConfirmPresenter> orderConfirmPresenterMembersInjector) {
    return new OrderConfirmPresenter_Factory(orderConfirmPresenterMembersInjector);
  }
}
