/*
 * Supplies CartRepository objects to Dagger: get() builds a new one through the no-argument
 * constructor on each call, and create() hands out one shared factory.
 */
package com.pririlix.goods.data.repository;

import dagger.internal.Factory;

public final class CartRepository_Factory implements Factory<CartRepository> {
  private static final CartRepository_Factory INSTANCE = new CartRepository_Factory();

  @Override
  public CartRepository get() {
    return new CartRepository();
  }

  public static Factory<CartRepository> create() {
    return INSTANCE;
  }
}
