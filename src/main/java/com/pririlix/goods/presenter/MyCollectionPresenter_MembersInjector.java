/*
 * Fills a constructed MyCollectionPresenter's lifecycle provider, Context and GoodsService from
 * three Providers stored at construction time. MyCollectionPresenter_Factory takes an injector of
 * this type and applies it to each presenter it builds.
 */
package com.pririlix.goods.presenter;

import android.content.Context;

import com.pririlix.goods.service.GoodsService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionPresenter_MembersInjector
    implements MembersInjector<MyCollectionPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GoodsService> goodsServiceProvider;

  public MyCollectionPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<GoodsService> goodsServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.goodsServiceProvider = goodsServiceProvider;
  }

  public static MembersInjector<MyCollectionPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<GoodsService> goodsServiceProvider) {
    return new MyCollectionPresenter_MembersInjector(
        lifecycleProvider, contextProvider, goodsServiceProvider);
  }

  @Override
  public void injectMembers(MyCollectionPresenter instance) {
    // Null is rejected before any provider runs, so nothing is created for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injection calls all three providers afresh, and whether the results are shared depends
    // on the providers. The assignments run in order, so a failure in a later provider leaves
    // earlier fields set. Direct field writes require non-private fields in this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.goodsService = goodsServiceProvider.get();
  }
}
