/*
 * Holds one GoodsModule and a provider of GoodsServiceImpl. Each get first takes an implementation
 * from the provider, then lets the module turn it into the GoodsService it returns.
 */
package com.pririlix.goods.injection.module;

import com.pririlix.goods.service.GoodsService;
import com.pririlix.goods.service.impl.GoodsServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GoodsService by handing the GoodsServiceImpl from its provider to the module's provide
 * method.
 */
public final class GoodsModule_ProvideGoodserviceFactory implements Factory<GoodsService> {
  private final GoodsModule module;

  private final Provider<GoodsServiceImpl> goodsServiceProvider;

  public GoodsModule_ProvideGoodserviceFactory(
      GoodsModule module, Provider<GoodsServiceImpl> goodsServiceProvider) {
    this.module = module;
    this.goodsServiceProvider = goodsServiceProvider;
  }

  @Override
  public GoodsService get() {
    // A null from provideGoodservice throws NullPointerException with this message, so no null
    // service is injected.
    return Preconditions.checkNotNull(
        module.provideGoodservice(goodsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static create() lets the wiring code build the factory in one expression.
   */
  public static Factory<GoodsService> create(
      GoodsModule module, Provider<GoodsServiceImpl> goodsServiceProvider) {
    return new GoodsModule_ProvideGoodserviceFactory(module, goodsServiceProvider);
  }
}
