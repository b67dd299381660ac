/*
 * Sets the repository field of an existing UserServiceImpl from a UserRepository provider for
 * Dagger.
 */
package com.pririlix.user.service.impl;

import com.pririlix.user.data.respository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Finishes each new UserServiceImpl for its factory; the repository field must stay
 * package-visible.
 */
public final class UserServiceImpl_MembersInjector
    implements MembersInjector<UserServiceImpl> {
  private final Provider<UserRepository> repositoryProvider;

  public UserServiceImpl_MembersInjector(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserServiceImpl> create(
      Provider<UserRepository> repositoryProvider) {
    return new UserServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserServiceImpl instance) {
    // Null is refused before the provider is asked, so no repository is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; paired with UserRepository_Factory, every service gets
    // its own new repository.
    instance.repository = repositoryProvider.get();
  }
}
