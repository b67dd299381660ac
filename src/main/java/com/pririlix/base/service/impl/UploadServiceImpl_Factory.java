/*
 * Holds the members injector given to create() and uses it on every get(), so no instance is
 * shared between callers. If the injector throws, get() fails with that exception instead of
 * returning an unfinished object.
 */
package com.pririlix.base.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds each UploadServiceImpl with its no-argument constructor and injects its fields before
 * handing it out.
 */
public final class UploadServiceImpl_Factory implements Factory<UploadServiceImpl> {
  private final MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector;

  public UploadServiceImpl_Factory(
      MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector) {
    this.uploadServiceImplMembersInjector = uploadServiceImplMembersInjector;
  }

  @Override
  public UploadServiceImpl get() {
    // injectMembers returns the same instance after filling it, so this one expression both
    // injects and returns.
    return MembersInjectors.injectMembers(
        uploadServiceImplMembersInjector, new UploadServiceImpl());
  }

  public static Factory<UploadServiceImpl> create(
      MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector) {
    return new UploadServiceImpl_Factory(uploadServiceImplMembersInjector);
  }
}
