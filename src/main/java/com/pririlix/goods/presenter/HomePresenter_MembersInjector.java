/*
 * Sets four dependencies on an existing HomePresenter: lifecycle provider, Context,
 * CategoryService and GoodsService. Each value comes from a Provider kept in a final field since
 * construction. HomePresenter_Factory takes an injector of this type and runs it on every
 * presenter it constructs.
 */
package com.pririlix.goods.presenter;

import android.content.Context;

import com.pririlix.goods.service.CategoryService;
import com.pririlix.goods.service.GoodsService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  private final Provider<GoodsService> goodsServiceProvider;

  /**
   * Each parameter type is a distinct Provider type, so passing two of them in swapped positions
   * fails to compile.
   */
  public HomePresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<GoodsService> goodsServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.goodsServiceProvider = goodsServiceProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<GoodsService> goodsServiceProvider) {
    return new HomePresenter_MembersInjector(
        lifecycleProvider, contextProvider, categoryServiceProvider, goodsServiceProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // The null check runs before any provider, so a null target never triggers creation of a
    // dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in the order lifecycle provider, context, category service, goods
    // service. If the third provider throws, the first two are already set and goodsService stays
    // as it was. Each get() asks its provider again, so whether presenters share a service depends
    // on the provider's binding. These fields must be accessible from this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.categoryService = categoryServiceProvider.get();
    instance.goodsService = goodsServiceProvider.get();
  }
}
