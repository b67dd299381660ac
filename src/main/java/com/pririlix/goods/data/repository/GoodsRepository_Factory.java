/*
 * Dagger factory that builds a new GoodsRepository with no arguments on every get(); create()
 * always returns the same stateless factory.
 */
package com.pririlix.goods.data.repository;

import dagger.internal.Factory;

public final class GoodsRepository_Factory implements Factory<GoodsRepository> {
  private static final GoodsRepository_Factory INSTANCE = new GoodsRepository_Factory();

  @Override
  public GoodsRepository get() {
    return new GoodsRepository();
  }

  public static Factory<GoodsRepository> create() {
    return INSTANCE;
  }
}
