/*
 * Binds one CategoryModule instance to the provider of its implementation, both supplied through
 * create() by the component. Whenever an injector needs a CategoryService, get takes a
 * CategoryServiceImpl from the provider and returns what the module makes of it.
 */
package com.pririlix.goods.injection.module;

import com.pririlix.goods.service.CategoryService;
import com.pririlix.goods.service.impl.CategoryServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CategoryService by handing the CategoryServiceImpl from its provider to the module's
 * provide method.
 */
public final class CategoryModule_ProvideCategoryServiceFactory
    implements Factory<CategoryService> {
  private final CategoryModule module;

  private final Provider<CategoryServiceImpl> categoryServiceProvider;

  public CategoryModule_ProvideCategoryServiceFactory(
      CategoryModule module, Provider<CategoryServiceImpl> categoryServiceProvider) {
    this.module = module;
    this.categoryServiceProvider = categoryServiceProvider;
  }

  @Override
  public CategoryService get() {
    // A null from provideCategoryService throws NullPointerException with this message, so a null
    // service never reaches a presenter.
    return Preconditions.checkNotNull(
        module.provideCategoryService(categoryServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static create() lets the component build the factory in one expression while wiring.
   */
  public static Factory<CategoryService> create(
      CategoryModule module, Provider<CategoryServiceImpl> categoryServiceProvider) {
    return new CategoryModule_ProvideCategoryServiceFactory(module, categoryServiceProvider);
  }
}
