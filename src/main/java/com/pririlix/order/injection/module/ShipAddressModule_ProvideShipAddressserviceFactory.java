/*
 * Supplies a ShipAddressService for dependency injection by taking a ShipAddressServiceImpl from
 * its provider and passing it to the module's provideShipAddressservice method, which decides what
 * is returned. Each get call asks the provider again and calls the module again, and nothing is
 * cached here.
 */
package com.pririlix.order.injection.module;

import com.pririlix.order.service.ShipAddressService;
import com.pririlix.order.service.impl.ShipAddressServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShipAddressModule_ProvideShipAddressserviceFactory
    implements Factory<ShipAddressService> {
  private final ShipAddressModule module;

  private final Provider<ShipAddressServiceImpl> shipAddressServiceProvider;

  public ShipAddressModule_ProvideShipAddressserviceFactory(
      ShipAddressModule module, Provider<ShipAddressServiceImpl> shipAddressServiceProvider) {
    this.module = module;
    this.shipAddressServiceProvider = shipAddressServiceProvider;
  }

  @Override
  public ShipAddressService get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get never hands null to callers.
    return Preconditions.checkNotNull(
        module.provideShipAddressservice(shipAddressServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShipAddressService> create(
      ShipAddressModule module, Provider<ShipAddressServiceImpl> shipAddressServiceProvider) {
    return new ShipAddressModule_ProvideShipAddressserviceFactory(
        module, shipAddressServiceProvider);
  }
}
