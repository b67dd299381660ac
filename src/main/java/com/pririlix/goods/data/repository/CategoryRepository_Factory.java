/*
 * Dagger factory for CategoryRepository: the shared instance from create() makes a fresh
 * repository on each get(), which takes no dependencies.
 */
package com.pririlix.goods.data.repository;

import dagger.internal.Factory;

public final class CategoryRepository_Factory implements Factory<CategoryRepository> {
  private static final CategoryRepository_Factory INSTANCE = new CategoryRepository_Factory();

  @Override
  public CategoryRepository get() {
    return new CategoryRepository();
  }

  public static Factory<CategoryRepository> create() {
    return INSTANCE;
  }
}
