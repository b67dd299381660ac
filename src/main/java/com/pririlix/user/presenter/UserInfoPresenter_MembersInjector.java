/*
 * Fills a UserInfoPresenter with four dependencies, each from its own provider held in a final
 * field, when injectMembers runs. UserInfoPresenter_Factory uses it on each presenter it
 * constructs, and one injector can inject many instances.
 */
package com.pririlix.user.presenter;

import android.content.Context;

import com.pririlix.base.service.UploadService;
import com.pririlix.user.service.UserService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Unlike the other user presenter injectors, this one also sets uploadService, so an
 * UploadService binding must exist wherever UserInfoPresenter is injected.
 */
public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<UploadService> uploadServiceProvider;

  public UserInfoPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.userServiceProvider = userServiceProvider;
    this.uploadServiceProvider = uploadServiceProvider;
  }

  public static MembersInjector<UserInfoPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<UserService> userServiceProvider,
      Provider<UploadService> uploadServiceProvider) {
    return new UserInfoPresenter_MembersInjector(
        lifecycleProvider, contextProvider, userServiceProvider, uploadServiceProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // Rejecting null first means none of the four providers is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set by direct assignment, so they must stay visible to this class, and each
    // provider's get() runs once per injection in the order shown.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.userService = userServiceProvider.get();
    // The upload service is fetched last, so if its provider throws, the other three fields are
    // already set on the instance.
    instance.uploadService = uploadServiceProvider.get();
  }
}
