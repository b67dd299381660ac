/*
 * Supplies the repository field of a GoodsServiceImpl from a Provider of GoodsRepository. An
 * instance of this injector can be given to GoodsServiceImpl_Factory, so that each object the
 * factory builds is filled here.
 */
package com.pririlix.goods.service.impl;

import com.pririlix.goods.data.repository.GoodsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsServiceImpl_MembersInjector
    implements MembersInjector<GoodsServiceImpl> {
  private final Provider<GoodsRepository> repositoryProvider;

  public GoodsServiceImpl_MembersInjector(Provider<GoodsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GoodsServiceImpl> create(
      Provider<GoodsRepository> repositoryProvider) {
    return new GoodsServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GoodsServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether targets share one repository depends on how
    // the Provider is bound.
    instance.repository = repositoryProvider.get();
  }
}
