/*
 * Fills the lifecycle provider, context and user service fields of a QuickLoginPresenter from
 * providers held for the injector's whole life. QuickLoginPresenter_Factory invokes it on each
 * presenter it constructs, and the same injector can be reused on any number of instances.
 */
package com.pririlix.user.presenter;

import android.content.Context;

import com.pririlix.user.service.UserService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuickLoginPresenter_MembersInjector
    implements MembersInjector<QuickLoginPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  public QuickLoginPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<QuickLoginPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider) {
    return new QuickLoginPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(QuickLoginPresenter instance) {
    // Rejecting null first means no provider is queried for a target that cannot receive values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires these fields to be reachable from this class; the three providers
    // are read once each, in this order, and an exception from a later one leaves the earlier
    // fields already assigned.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.userService = userServiceProvider.get();
  }
}
