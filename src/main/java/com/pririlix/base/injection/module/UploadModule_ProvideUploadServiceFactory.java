/*
 * Turns a Provider of UploadServiceImpl into a Factory of UploadService that components obtain
 * through create(). A null from the module's binding method becomes a NullPointerException with
 * the given message.
 */
package com.pririlix.base.injection.module;

import com.pririlix.base.service.UploadService;
import com.pririlix.base.service.impl.UploadServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UploadService by passing the provider's UploadServiceImpl to the module's binding
 * method.
 */
public final class UploadModule_ProvideUploadServiceFactory implements Factory<UploadService> {
  private final UploadModule module;

  private final Provider<UploadServiceImpl> uploadServiceProvider;

  public UploadModule_ProvideUploadServiceFactory(
      UploadModule module, Provider<UploadServiceImpl> uploadServiceProvider) {
    this.module = module;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  @Override
  public UploadService get() {
    // A new value is drawn from uploadServiceProvider on every get(), so whether instances are
    // shared depends on that provider. With UploadServiceImpl_Factory behind it, each call builds
    // and injects a separate UploadServiceImpl.
    return Preconditions.checkNotNull(
        module.provideUploadService(uploadServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadService> create(
      UploadModule module, Provider<UploadServiceImpl> uploadServiceProvider) {
    return new UploadModule_ProvideUploadServiceFactory(module, uploadServiceProvider);
  }
}
