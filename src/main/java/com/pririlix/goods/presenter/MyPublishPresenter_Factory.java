/*
 * Makes a MyPublishPresenter for each get() request. It constructs the object with no arguments,
 * passes it through the stored members injector to set its dependencies, and then returns that
 * same object.
 */
package com.pririlix.goods.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyPublishPresenter_Factory implements Factory<MyPublishPresenter> {
  private final MembersInjector<MyPublishPresenter> myPublishPresenterMembersInjector;

  public MyPublishPresenter_Factory(
      MembersInjector<MyPublishPresenter> myPublishPresenterMembersInjector) {
    this.myPublishPresenterMembersInjector = myPublishPresenterMembersInjector;
  }

  @Override
  public MyPublishPresenter get() {
    // A fresh presenter is built each time, and its constructor completes before any injected
    // field receives a value.
    return MembersInjectors.injectMembers(
        myPublishPresenterMembersInjector, new MyPublishPresenter());
  }

  public static Factory<MyPublishPresenter> create(
      MembersInjector<MyPublishPresenter> myPublishPresenterMembersInjector) {
    // This factory method does nothing beyond the constructor.
    return new MyPublishPresenter_Factory(myPublishPresenterMembersInjector);
  }
}
