/*
 * Supplies UserService values by taking a UserServiceImpl from its provider and passing it to
 * UserModule's provideUserService, so that module method decides what callers finally receive.
 */
package com.pririlix.user.injection.module;

import com.pririlix.user.service.UserService;
import com.pririlix.user.service.impl.UserServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final UserModule module;

  private final Provider<UserServiceImpl> userServiceProvider;

  public UserModule_ProvideUserServiceFactory(UserModule module, Provider<UserServiceImpl> userServiceProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UserService get() {
    // The impl provider is asked once per get(), before the module method runs, and a null result
    // from the module throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideUserService(userServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserService> create(
      UserModule module, Provider<UserServiceImpl> userServiceProvider) {
    return new UserModule_ProvideUserServiceFactory(module, userServiceProvider);
  }
}
