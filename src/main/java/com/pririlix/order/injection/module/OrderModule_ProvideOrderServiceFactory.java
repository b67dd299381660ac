/*
 * Adapts OrderModule.provideOrderService to a Provider of OrderService. DaggerOrderComponent makes
 * one from the builder's module and the OrderServiceImpl provider, then gives it to the list,
 * confirm and detail presenter injectors.
 */
package com.pririlix.order.injection.module;

import com.pririlix.order.service.OrderService;
import com.pririlix.order.service.impl.OrderServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OrderService by handing the OrderServiceImpl from its provider to the module's provide
 * method.
 */
public final class OrderModule_ProvideOrderServiceFactory implements Factory<OrderService> {
  /**
   * Kept so provideOrderService runs on the module the builder held, which is a default
   * OrderModule unless one was set.
   */
  private final OrderModule module;

  private final Provider<OrderServiceImpl> orderServiceProvider;

  public OrderModule_ProvideOrderServiceFactory(
      OrderModule module, Provider<OrderServiceImpl> orderServiceProvider) {
    this.module = module;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderService get() {
    // The impl provider is queried on every call, and a null result from the module throws
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideOrderService(orderServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returning the Factory type.
   */
  public static Factory<OrderService> create(
      OrderModule module, Provider<OrderServiceImpl> orderServiceProvider) {
    return new OrderModule_ProvideOrderServiceFactory(module, orderServiceProvider);
  }
}
