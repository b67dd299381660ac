/*
 * Creates UserInfoPresenter objects: each get() builds one with the no-argument constructor and
 * passes it through the stored MembersInjector, which sets its fields before return.
 */
package com.pririlix.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector) {
    this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
  }

  @Override
  public UserInfoPresenter get() {
    // Every call gives a separate presenter injected once, since this factory keeps no instance
    // between calls.
    return MembersInjectors.injectMembers(
        userInfoPresenterMembersInjector, new UserInfoPresenter());
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector) {
    return new UserInfoPresenter_Factory(userInfoPresenterMembersInjector);
  }
}
