/*
 * Supplies UploadRepository to Dagger through its no-argument @Inject constructor. Being a
 * Factory, it is also a Provider, so it can stand wherever a Provider<UploadRepository> is
 * expected.
 */
package com.pririlix.base.data.respository;

import dagger.internal.Factory;

public final class UploadRepository_Factory implements Factory<UploadRepository> {
  /**
   * The factory holds no state, so one shared instance serves every component. Each get() builds
   * a new UploadRepository.
   */
  private static final UploadRepository_Factory INSTANCE = new UploadRepository_Factory();

  @Override
  public UploadRepository get() {
    return new UploadRepository();
  }

  public static Factory<UploadRepository> create() {
    return INSTANCE;
  }
}
