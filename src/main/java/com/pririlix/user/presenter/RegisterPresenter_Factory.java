/*
 * Creates RegisterPresenter objects on demand: each get() calls the no-argument constructor, then
 * runs the stored MembersInjector over the new object before returning it.
 */
package com.pririlix.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
  }

  @Override
  public RegisterPresenter get() {
    // Because nothing is cached, every call returns a different presenter, each with its fields
    // injected once.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter());
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector);
  }
}
