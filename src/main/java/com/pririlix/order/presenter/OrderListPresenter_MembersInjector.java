/*
 * Fills an existing OrderListPresenter with a lifecycle provider, an Android Context and an
 * OrderService, each taken from its own provider. The constructor and the static create method
 * only keep the providers. Values are fetched during injectMembers, one call per provider per
 * injection, so whether presenters share instances depends on the providers.
 */
package com.pririlix.order.presenter;

import android.content.Context;

import com.pririlix.order.service.OrderService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListPresenter_MembersInjector
    implements MembersInjector<OrderListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OrderService> orderServiceProvider;

  public OrderListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderService> orderServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static MembersInjector<OrderListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<OrderService> orderServiceProvider) {
    return new OrderListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, orderServiceProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    // The null check comes first, so a null presenter fails before any dependency is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These assignments reach the presenter's fields directly, so the fields must not become
    // private or move out of this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.orderService = orderServiceProvider.get();
  }
}
