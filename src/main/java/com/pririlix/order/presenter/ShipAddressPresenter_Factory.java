/*
 * Builds ShipAddressPresenter instances for Dagger. Each get call constructs a new presenter with
 * its no-argument constructor, and the stored members injector then fills its injected fields
 * before the presenter is returned.
 */
package com.pririlix.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShipAddressPresenter_Factory implements Factory<ShipAddressPresenter> {
  private final MembersInjector<ShipAddressPresenter> shipAddressPresenterMembersInjector;

  public ShipAddressPresenter_Factory(
      MembersInjector<ShipAddressPresenter> shipAddressPresenterMembersInjector) {
    this.shipAddressPresenterMembersInjector = shipAddressPresenterMembersInjector;
  }

  @Override
  public ShipAddressPresenter get() {
    // The injector runs after the constructor, so injected fields are still unset during
    // construction.
    return MembersInjectors.injectMembers(
        shipAddressPresenterMembersInjector, new ShipAddressPresenter());
  }

  public static Factory<ShipAddressPresenter> create(
      MembersInjector<ShipAddressPresenter> shipAddressPresenterMembersInjector) {
    return new ShipAddressPresenter_Factory(shipAddressPresenterMembersInjector);
  }
}
