/*
 * Builds a new ForgetPwdPresenter on every get() with its no-argument constructor, then has the
 * stored MembersInjector fill its fields before handing it back.
 */
package com.pririlix.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;

  public ForgetPwdPresenter_Factory(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector) {
    this.forgetPwdPresenterMembersInjector = forgetPwdPresenterMembersInjector;
  }

  @Override
  public ForgetPwdPresenter get() {
    // Nothing is cached, so two get() calls give two separate presenters, each injected once;
    // injectMembers returns the very object it was given.
    return MembersInjectors.injectMembers(
        forgetPwdPresenterMembersInjector, new ForgetPwdPresenter());
  }

  public static Factory<ForgetPwdPresenter> create(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector) {
    return new ForgetPwdPresenter_Factory(forgetPwdPresenterMembersInjector);
  }
}
