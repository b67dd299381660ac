/*
 * Provides OrderServiceImpl instances to a Dagger graph through a stored members injector, which
 * sets the repository field the service's methods need. create is the static way to wrap an
 * injector. The factory keeps no instance of its own, so no two get calls share a service.
 */
package com.pririlix.order.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds each OrderServiceImpl with its no-argument constructor and injects its fields before
 * handing it out.
 */
public final class OrderServiceImpl_Factory implements Factory<OrderServiceImpl> {
  /**
   * Applied to every instance that get creates.
   */
  private final MembersInjector<OrderServiceImpl> orderServiceImplMembersInjector;

  public OrderServiceImpl_Factory(
      MembersInjector<OrderServiceImpl> orderServiceImplMembersInjector) {
    this.orderServiceImplMembersInjector = orderServiceImplMembersInjector;
  }

  /**
   * Every call yields a fresh instance, already injected when it is returned.
   */
  @Override
  public OrderServiceImpl get() {
    return MembersInjectors.injectMembers(
        orderServiceImplMembersInjector, new OrderServiceImpl());
  }

  public static Factory<OrderServiceImpl> create(
      MembersInjector<OrderServiceImpl> orderServiceImplMembersInjector) {
    return new OrderServiceImpl_Factory(orderServiceImplMembersInjector);
  }
}
