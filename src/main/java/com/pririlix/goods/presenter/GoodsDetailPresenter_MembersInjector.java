/*
 * Injects a GoodsDetailPresenter in place, setting its lifecycle provider, Context and
 * GoodsService. Each value comes from a Provider kept since construction. This is the injector
 * type GoodsDetailPresenter_Factory accepts and applies to each presenter it builds.
 */
package com.pririlix.goods.presenter;

import android.content.Context;

import com.pririlix.goods.service.GoodsService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailPresenter_MembersInjector
    implements MembersInjector<GoodsDetailPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsService> goodsServiceProvider;

  public GoodsDetailPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<GoodsService> goodsServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.goodsServiceProvider = goodsServiceProvider;
  }

  public static MembersInjector<GoodsDetailPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<GoodsService> goodsServiceProvider) {
    return new GoodsDetailPresenter_MembersInjector(
        lifecycleProvider, contextProvider, goodsServiceProvider);
  }

  @Override
  public void injectMembers(GoodsDetailPresenter instance) {
    // Rejecting null up front means no provider is queried for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs on every injection, so sharing between presenters depends on how
    // the providers are bound. The three fields are set in sequence, so an exception from a later
    // provider leaves the earlier fields already assigned. Writing the fields directly needs them
    // visible within this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.goodsService = goodsServiceProvider.get();
  }
}
