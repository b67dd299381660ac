/*
 * Fills a ResetPhoneNumPresenter's lifecycle provider, context and user service from providers
 * captured at construction and never replaced. ResetPhoneNumPresenter_Factory applies it to every
 * presenter it builds, and the same injector can serve many instances.
 */
package com.pririlix.user.presenter;

import android.content.Context;

import com.pririlix.user.service.UserService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPhoneNumPresenter_MembersInjector
    implements MembersInjector<ResetPhoneNumPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public ResetPhoneNumPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ResetPhoneNumPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    return new ResetPhoneNumPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ResetPhoneNumPresenter instance) {
    // Checking for null before anything else keeps providers from being queried for a target that
    // cannot hold their values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment is direct, so these fields must stay reachable from this class; the providers are
    // read once each in this order, and an exception from a later provider leaves the earlier
    // fields already set on the instance.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.userService = userServiceProvider.get();
  }
}
