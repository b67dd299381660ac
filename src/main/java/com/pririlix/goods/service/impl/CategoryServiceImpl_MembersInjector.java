/*
 * Assigns a CategoryRepository from the held Provider to the repository field of a given
 * CategoryServiceImpl. create wraps the Provider, and injectMembers does the assignment once for
 * each object it receives.
 */
package com.pririlix.goods.service.impl;

import com.pririlix.goods.data.repository.CategoryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryServiceImpl_MembersInjector
    implements MembersInjector<CategoryServiceImpl> {
  private final Provider<CategoryRepository> repositoryProvider;

  public CategoryServiceImpl_MembersInjector(Provider<CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CategoryServiceImpl> create(
      Provider<CategoryRepository> repositoryProvider) {
    return new CategoryServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CategoryServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The write goes straight to the field, so repository must stay non-private in
    // CategoryServiceImpl for this class in the same package to compile.
    instance.repository = repositoryProvider.get();
  }
}
