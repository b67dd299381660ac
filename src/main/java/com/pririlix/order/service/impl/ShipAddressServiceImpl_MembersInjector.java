/*
 * Writes a ShipAddressRepository from the stored Provider into the repository field of a
 * ShipAddressServiceImpl. The constructor and create just keep the provider. The provider is asked
 * once per injectMembers call, so whether services share a repository is decided by the provider,
 * not here.
 */
package com.pririlix.order.service.impl;

import com.pririlix.order.data.repository.ShipAddressRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The factory relies on this to finish each new ShipAddressServiceImpl, and the repository field must
 * stay visible from this package.
 */
public final class ShipAddressServiceImpl_MembersInjector
    implements MembersInjector<ShipAddressServiceImpl> {
  private final Provider<ShipAddressRepository> repositoryProvider;

  public ShipAddressServiceImpl_MembersInjector(Provider<ShipAddressRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ShipAddressServiceImpl> create(
      Provider<ShipAddressRepository> repositoryProvider) {
    return new ShipAddressServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ShipAddressServiceImpl instance) {
    // Null targets are rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is a plain field assignment, so a later call on the same instance replaces the
    // repository.
    instance.repository = repositoryProvider.get();
  }
}
