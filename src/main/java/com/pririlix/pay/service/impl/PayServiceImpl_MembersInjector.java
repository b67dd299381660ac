/*
 * Fills the repository field of an existing PayServiceImpl from a PayRepository provider. A null
 * target throws NullPointerException before the provider is asked.
 */
package com.pririlix.pay.service.impl;

import com.pririlix.pay.data.repository.PayRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayServiceImpl_MembersInjector implements MembersInjector<PayServiceImpl> {
  private final Provider<PayRepository> repositoryProvider;

  public PayServiceImpl_MembersInjector(Provider<PayRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PayServiceImpl> create(Provider<PayRepository> repositoryProvider) {
    return new PayServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PayServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call. Wired through DaggerPayComponent, it is the shared
    // repository factory, so every service gets a new repository.
    instance.repository = repositoryProvider.get();
  }
}
