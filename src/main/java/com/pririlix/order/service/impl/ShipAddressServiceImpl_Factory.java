/*
 * Provides ShipAddressServiceImpl instances to a Dagger graph. Each one is built with its
 * no-argument constructor and completed by the stored members injector, which sets the repository
 * its methods depend on. create wraps an injector without building anything yet.
 */
package com.pririlix.order.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds each ShipAddressServiceImpl with its no-argument constructor and injects its fields before
 * handing it out.
 */
public final class ShipAddressServiceImpl_Factory implements Factory<ShipAddressServiceImpl> {
  /**
   * Fixed at construction and applied to every instance, so get never returns a service that has
   * not been injected.
   */
  private final MembersInjector<ShipAddressServiceImpl> shipAddressServiceImplMembersInjector;

  public ShipAddressServiceImpl_Factory(
      MembersInjector<ShipAddressServiceImpl> shipAddressServiceImplMembersInjector) {
    this.shipAddressServiceImplMembersInjector = shipAddressServiceImplMembersInjector;
  }

  /**
   * Every call yields a fresh instance, already injected when it is returned.
   */
  @Override
  public ShipAddressServiceImpl get() {
    return MembersInjectors.injectMembers(
        shipAddressServiceImplMembersInjector, new ShipAddressServiceImpl());
  }

  public static Factory<ShipAddressServiceImpl> create(
      MembersInjector<ShipAddressServiceImpl> shipAddressServiceImplMembersInjector) {
    return new ShipAddressServiceImpl_Factory(shipAddressServiceImplMembersInjector);
  }
}
