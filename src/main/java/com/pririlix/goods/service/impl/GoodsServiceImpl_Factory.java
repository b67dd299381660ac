/*
 * Produces GoodsServiceImpl objects for Dagger. get builds one with the no-argument constructor
 * and hands it to the stored MembersInjector, which fills its injected fields before the object is
 * returned.
 */
package com.pririlix.goods.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodsServiceImpl_Factory implements Factory<GoodsServiceImpl> {
  private final MembersInjector<GoodsServiceImpl> goodsServiceImplMembersInjector;

  public GoodsServiceImpl_Factory(
      MembersInjector<GoodsServiceImpl> goodsServiceImplMembersInjector) {
    this.goodsServiceImplMembersInjector = goodsServiceImplMembersInjector;
  }

  @Override
  public GoodsServiceImpl get() {
    // Dagger's MembersInjectors.injectMembers runs the injector on the new object and returns that
    // same object, so callers get it already filled.
    return MembersInjectors.injectMembers(
        goodsServiceImplMembersInjector, new GoodsServiceImpl());
  }

  public static Factory<GoodsServiceImpl> create(
      MembersInjector<GoodsServiceImpl> goodsServiceImplMembersInjector) {
    return new GoodsServiceImpl_Factory(goodsServiceImplMembersInjector);
  }
}
