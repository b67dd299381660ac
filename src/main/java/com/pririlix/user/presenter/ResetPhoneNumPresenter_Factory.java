/*
 * Supplies ResetPhoneNumPresenter objects by constructing each with its no-argument constructor
 * and then letting the stored MembersInjector assign its fields, so callers never see an
 * uninjected presenter.
 */
package com.pririlix.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResetPhoneNumPresenter_Factory implements Factory<ResetPhoneNumPresenter> {
  private final MembersInjector<ResetPhoneNumPresenter> resetPhoneNumPresenterMembersInjector;

  public ResetPhoneNumPresenter_Factory(
      MembersInjector<ResetPhoneNumPresenter> resetPhoneNumPresenterMembersInjector) {
    this.resetPhoneNumPresenterMembersInjector = resetPhoneNumPresenterMembersInjector;
  }

  @Override
  public ResetPhoneNumPresenter get() {
    // No instance is remembered between calls, so each get() returns a new presenter that has been
    // injected exactly once.
    return MembersInjectors.injectMembers(
        resetPhoneNumPresenterMembersInjector, new ResetPhoneNumPresenter());
  }

  public static Factory<ResetPhoneNumPresenter> create(
      MembersInjector<ResetPhoneNumPresenter> resetPhoneNumPresenterMembersInjector) {
    return new ResetPhoneNumPresenter_Factory(resetPhoneNumPresenterMembersInjector);
  }
}
