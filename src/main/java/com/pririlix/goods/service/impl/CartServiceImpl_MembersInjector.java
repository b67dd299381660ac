/*
 * Sets the repository field of a CartServiceImpl to a CartRepository drawn from the held Provider.
 * create builds the injector, and each injectMembers call makes one get() call for one target.
 */
package com.pririlix.goods.service.impl;

import com.pririlix.goods.data.repository.CartRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartServiceImpl_MembersInjector implements MembersInjector<CartServiceImpl> {
  private final Provider<CartRepository> repositoryProvider;

  public CartServiceImpl_MembersInjector(Provider<CartRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CartServiceImpl> create(
      Provider<CartRepository> repositoryProvider) {
    return new CartServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CartServiceImpl instance) {
    // A null target throws NullPointerException before get() is reached, so the Provider is never
    // asked for a repository in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
