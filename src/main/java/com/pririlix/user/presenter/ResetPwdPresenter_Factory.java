/*
 * Supplies ResetPwdPresenter instances to Dagger by pairing the no-argument constructor with the
 * members injector passed to create.
 */
package com.pririlix.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResetPwdPresenter_Factory implements Factory<ResetPwdPresenter> {
  private final MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector;

  public ResetPwdPresenter_Factory(
      MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector) {
    // Stored once; every get runs this same injector on the new presenter, so a provider failure
    // inside it propagates out of get.
    this.resetPwdPresenterMembersInjector = resetPwdPresenterMembersInjector;
  }

  @Override
  public ResetPwdPresenter get() {
    // A new ResetPwdPresenter per call, returned only after its fields are injected.
    return MembersInjectors.injectMembers(
        resetPwdPresenterMembersInjector, new ResetPwdPresenter());
  }

  public static Factory<ResetPwdPresenter> create(
      MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector) {
    return new ResetPwdPresenter_Factory(resetPwdPresenterMembersInjector);
  }
}
