/*
 * Binds one CartModule instance to the provider of its implementation; the component passes both
 * through create(). Whenever an injector needs a CartService, get asks the implementation provider
 * for an instance and returns what the module makes of it.
 */
package com.pririlix.goods.injection.module;

import com.pririlix.goods.service.CartService;
import com.pririlix.goods.service.impl.CartServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CartService by handing the CartServiceImpl from its provider to the module's provide
 * method.
 */
public final class CartModule_ProvideCartserviceFactory implements Factory<CartService> {
  private final CartModule module;

  private final Provider<CartServiceImpl> cartServiceProvider;

  public CartModule_ProvideCartserviceFactory(
      CartModule module, Provider<CartServiceImpl> cartServiceProvider) {
    this.module = module;
    this.cartServiceProvider = cartServiceProvider;
  }

  @Override
  public CartService get() {
    // A null from provideCartservice throws NullPointerException with this message, so a null
    // service is never injected.
    return Preconditions.checkNotNull(
        module.provideCartservice(cartServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static create() lets the component build the factory in one expression while wiring.
   */
  public static Factory<CartService> create(
      CartModule module, Provider<CartServiceImpl> cartServiceProvider) {
    return new CartModule_ProvideCartserviceFactory(module, cartServiceProvider);
  }
}
