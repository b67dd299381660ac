/*
 * Completes a LoginPresenter for Dagger by setting its lifecycle provider, context and user
 * service. The providers come in through create or the constructor and are kept for every later
 * call.
 */
package com.pririlix.user.presenter;

import android.content.Context;

import com.pririlix.user.service.UserService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the three fields of an existing LoginPresenter, invoking every provider anew on each
 * call.
 */
public final class LoginPresenter_MembersInjector
    implements MembersInjector<LoginPresenter> {
  /**
   * Kept as providers rather than values, so each injection sees what the providers return at that
   * time.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public LoginPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    return new LoginPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Rejects null before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters on failure: an exception from one provider leaves the preceding fields
    // assigned and the following ones unchanged.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    // userService must stay visible to this package, since it is assigned directly.
    instance.userService = userServiceProvider.get();
  }
}
