/*
 * Supplies OrderListPresenter objects to a Dagger graph. Each get builds one with the no-argument
 * constructor and runs the stored members injector on it before returning it, and create wraps an
 * injector in a new factory.
 */
package com.pririlix.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds OrderListPresenter instances whose fields come from the given members injector.
 */
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  /**
   * The same injector serves every get call, so all presenters receive their fields from the same
   * providers.
   */
  private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector) {
    this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
  }

  @Override
  public OrderListPresenter get() {
    // Each call returns a new presenter whose fields have already been injected.
    return MembersInjectors.injectMembers(
        orderListPresenterMembersInjector, new OrderListPresenter());
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector) {
    return new OrderListPresenter_Factory(orderListPresenterMembersInjector);
  }
}
