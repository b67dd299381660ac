/*
 * Supplies UserRepository instances to Dagger through a shared factory whose get calls the
 * no-argument constructor.
 */
package com.pririlix.user.data.respository;

import dagger.internal.Factory;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * The factory holds no state, so one shared instance serves every caller. Each get() builds a
   * new UserRepository.
   */
  private static final UserRepository_Factory INSTANCE = new UserRepository_Factory();

  @Override
  public UserRepository get() {
    return new UserRepository();
  }

  public static Factory<UserRepository> create() {
    return INSTANCE;
  }
}
