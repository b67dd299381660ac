/*
 * Sets UploadServiceImpl.repository directly from Java; Kotlin exposes a public lateinit
 * property's backing field, which allows this. Each injection draws a new value from
 * repositoryProvider, so whether the repository is fresh depends on that provider.
 * UploadRepository_Factory, for example, builds one per call.
 */
package com.pririlix.base.service.impl;

import com.pririlix.base.data.respository.UploadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The factory relies on this to finish each new UploadServiceImpl.
 */
public final class UploadServiceImpl_MembersInjector
    implements MembersInjector<UploadServiceImpl> {
  private final Provider<UploadRepository> repositoryProvider;

  public UploadServiceImpl_MembersInjector(Provider<UploadRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UploadServiceImpl> create(
      Provider<UploadRepository> repositoryProvider) {
    return new UploadServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UploadServiceImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The lateinit property is assigned here, which is what makes getUploadToken callable.
    instance.repository = repositoryProvider.get();
  }
}
