/*
 * Supplies OrderRepository through its no-argument constructor; DaggerOrderComponent passes
 * create() into OrderServiceImpl's members injector.
 */
package com.pririlix.order.data.repository;

import dagger.internal.Factory;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  /**
   * One shared instance is enough because the factory holds no state. Each get() builds a new
   * OrderRepository.
   */
  private static final OrderRepository_Factory INSTANCE = new OrderRepository_Factory();

  @Override
  public OrderRepository get() {
    return new OrderRepository();
  }

  public static Factory<OrderRepository> create() {
    return INSTANCE;
  }
}
