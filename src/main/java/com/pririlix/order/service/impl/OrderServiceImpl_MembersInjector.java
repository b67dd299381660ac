/*
 * Sets the repository field of an OrderServiceImpl from a stored Provider. create and the
 * constructor only keep the provider. Each injectMembers call asks it for a repository and writes
 * it straight into the field, so whether services share one repository is up to that provider.
 */
package com.pririlix.order.service.impl;

import com.pririlix.order.data.repository.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The factory relies on this to finish each new OrderServiceImpl, and the repository field must
 * stay visible from this package.
 */
public final class OrderServiceImpl_MembersInjector
    implements MembersInjector<OrderServiceImpl> {
  /**
   * Queried once per injected instance, never at construction.
   */
  private final Provider<OrderRepository> repositoryProvider;

  public OrderServiceImpl_MembersInjector(Provider<OrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<OrderServiceImpl> create(
      Provider<OrderRepository> repositoryProvider) {
    return new OrderServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(OrderServiceImpl instance) {
    // Null targets are rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
