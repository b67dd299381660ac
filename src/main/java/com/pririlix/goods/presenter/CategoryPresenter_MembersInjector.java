/*
 * Fills three fields of an already constructed CategoryPresenter: its lifecycle provider, Context
 * and CategoryService. Each value is read from a Provider captured when this injector was built.
 * It has the MembersInjector type that CategoryPresenter_Factory takes, which injects right after
 * constructing the presenter.
 */
package com.pririlix.goods.presenter;

import android.content.Context;

import com.pririlix.goods.service.CategoryService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenter_MembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CategoryService> categoryServiceProvider;

  public CategoryPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CategoryService> categoryServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  public static MembersInjector<CategoryPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<CategoryService> categoryServiceProvider) {
    return new CategoryPresenter_MembersInjector(
        lifecycleProvider, contextProvider, categoryServiceProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, and the provider's binding decides whether those values
    // are shared. The writes happen in this order, so a provider that throws leaves earlier fields
    // set and later ones untouched. Direct assignment also requires these fields to be non-private
    // in this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.categoryService = categoryServiceProvider.get();
  }
}
