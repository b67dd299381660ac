/*
 * Lets Dagger supply a UserServiceImpl wherever one is needed, with the members injector given to
 * create doing the field assignment.
 */
package com.pririlix.user.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds each UserServiceImpl with its no-argument constructor and injects its repository before
 * handing it out.
 */
public final class UserServiceImpl_Factory implements Factory<UserServiceImpl> {
  private final MembersInjector<UserServiceImpl> userServiceImplMembersInjector;

  public UserServiceImpl_Factory(
      MembersInjector<UserServiceImpl> userServiceImplMembersInjector) {
    this.userServiceImplMembersInjector = userServiceImplMembersInjector;
  }

  @Override
  public UserServiceImpl get() {
    // No instance is shared: two get calls give two services, each with whatever repository the
    // injector supplies at that time.
    return MembersInjectors.injectMembers(
        userServiceImplMembersInjector, new UserServiceImpl());
  }

  public static Factory<UserServiceImpl> create(
      MembersInjector<UserServiceImpl> userServiceImplMembersInjector) {
    return new UserServiceImpl_Factory(userServiceImplMembersInjector);
  }
}
