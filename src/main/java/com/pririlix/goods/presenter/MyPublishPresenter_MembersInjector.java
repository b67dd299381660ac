/*
 * Injects a MyPublishPresenter after it has been constructed, setting its lifecycle provider,
 * Context and GoodsService. Each value comes from a Provider captured in the constructor. This is
 * the injector type that MyPublishPresenter_Factory runs on each new presenter.
 */
package com.pririlix.goods.presenter;

import android.content.Context;

import com.pririlix.goods.service.GoodsService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPublishPresenter_MembersInjector implements MembersInjector<MyPublishPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsService> goodsServiceProvider;

  public MyPublishPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<GoodsService> goodsServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.goodsServiceProvider = goodsServiceProvider;
  }

  public static MembersInjector<MyPublishPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<GoodsService> goodsServiceProvider) {
    return new MyPublishPresenter_MembersInjector(
        lifecycleProvider, contextProvider, goodsServiceProvider);
  }

  @Override
  public void injectMembers(MyPublishPresenter instance) {
    // Failing on null before touching any provider keeps dependencies from being requested for no
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call draws new values from the three providers, and their bindings decide whether
    // instances are shared. Because the writes are sequential, an exception from a later provider
    // leaves the earlier fields assigned. The fields must be reachable from this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.goodsService = goodsServiceProvider.get();
  }
}
