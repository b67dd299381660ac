/*
 * Completes an OrderDetailPresenter after construction. DaggerOrderComponent builds it from the
 * shared lifecycle and context providers plus the OrderService provider, then hands it to
 * OrderDetailPresenter_Factory. Because provideOrderServiceProvider is asked on every injection,
 * each detail presenter receives whatever service that provider returns at that time.
 */
package com.pririlix.order.presenter;

import android.content.Context;

import com.pririlix.order.service.OrderService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the lifecycle provider, context and order service fields on an existing OrderDetailPresenter.
 */
public final class OrderDetailPresenter_MembersInjector
    implements MembersInjector<OrderDetailPresenter> {
  /**
   * Providers are stored instead of values, so nothing is created when the injector is built.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderService> orderServiceProvider;

  /**
   * No argument is null-checked here; a null provider fails only inside injectMembers.
   */
  public OrderDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderService> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  /**
   * Equivalent to the constructor, returning the MembersInjector type that DaggerOrderComponent
   * stores.
   */
  public static MembersInjector<OrderDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderService> orderServiceProvider) {
    return new OrderDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(OrderDetailPresenter instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider get per injection, in this order. These fields are assigned
    // directly, so they must stay visible from this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.orderService = orderServiceProvider.get();
  }
}
