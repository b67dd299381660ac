/*
 * Dagger factory that hands CategoryServiceImpl instances to a component: create() wraps the
 * members injector the component built, and get() applies it to a new service on every request.
 */
package com.pririlix.goods.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds each CategoryServiceImpl with its no-argument constructor and injects its repository
 * before handing it out.
 */
public final class CategoryServiceImpl_Factory implements Factory<CategoryServiceImpl> {
  private final MembersInjector<CategoryServiceImpl> categoryServiceImplMembersInjector;

  public CategoryServiceImpl_Factory(
      MembersInjector<CategoryServiceImpl> categoryServiceImplMembersInjector) {
    this.categoryServiceImplMembersInjector = categoryServiceImplMembersInjector;
  }

  @Override
  public CategoryServiceImpl get() {
    // Nothing is cached, so two get() calls return two distinct objects.
    return MembersInjectors.injectMembers(
        categoryServiceImplMembersInjector, new CategoryServiceImpl());
  }

  public static Factory<CategoryServiceImpl> create(
      MembersInjector<CategoryServiceImpl> categoryServiceImplMembersInjector) {
    return new CategoryServiceImpl_Factory(categoryServiceImplMembersInjector);
  }
}
