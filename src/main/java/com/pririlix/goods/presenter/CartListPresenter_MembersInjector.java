/*
 * Used by the presenter provider in the cart component: the component passes three providers at
 * creation, and each injectMembers call pulls one value from each and assigns it to the presenter.
 * The assignments are direct field writes, so those presenter fields must not be private.
 */
package com.pririlix.goods.presenter;

import android.content.Context;

import com.pririlix.goods.service.CartService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets lifecycleProvider, context and cartService on a CartListPresenter that already exists.
 * The providers are queried on every injection.
 */
public final class CartListPresenter_MembersInjector implements MembersInjector<CartListPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CartService> cartServiceProvider;

  public CartListPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CartService> cartServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.cartServiceProvider = cartServiceProvider;
  }

  public static MembersInjector<CartListPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CartService> cartServiceProvider) {
    return new CartListPresenter_MembersInjector(
        lifecycleProvider, contextProvider, cartServiceProvider);
  }

  @Override
  public void injectMembers(CartListPresenter instance) {
    // A null instance throws before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are taken in order (lifecycle, context, service), so if a provider throws, the fields
    // after it stay unset.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.cartService = cartServiceProvider.get();
  }
}
