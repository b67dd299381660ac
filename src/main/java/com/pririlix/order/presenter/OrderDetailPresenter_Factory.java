/*
 * Builds OrderDetailPresenter instances for Dagger. Each get call constructs a fresh presenter
 * with its no-argument constructor and passes it through the stored members injector, which sets
 * its injected fields.
 */
package com.pririlix.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  public OrderDetailPresenter_Factory(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector) {
    this.orderDetailPresenterMembersInjector = orderDetailPresenterMembersInjector;
  }

  @Override
  public OrderDetailPresenter get() {
    // Construction comes before injection, so injected fields are unavailable inside the
    // presenter's constructor.
    return MembersInjectors.injectMembers(
        orderDetailPresenterMembersInjector, new OrderDetailPresenter());
  }

  public static Factory<OrderDetailPresenter> create(
      MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector) {
    return new OrderDetailPresenter_Factory(orderDetailPresenterMembersInjector);
  }
}
