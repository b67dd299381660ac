/*
 * Lets injection obtain ShipAddressRepository without a module: get() calls the no-argument
 * constructor, and create() returns the single factory instance.
 */
package com.pririlix.order.data.repository;

import dagger.internal.Factory;

public final class ShipAddressRepository_Factory implements Factory<ShipAddressRepository> {
  /**
   * One shared instance is enough because the factory holds no state. Each get() builds a new
   * ShipAddressRepository.
   */
  private static final ShipAddressRepository_Factory INSTANCE = new ShipAddressRepository_Factory();

  @Override
  public ShipAddressRepository get() {
    return new ShipAddressRepository();
  }

  public static Factory<ShipAddressRepository> create() {
    return INSTANCE;
  }
}
