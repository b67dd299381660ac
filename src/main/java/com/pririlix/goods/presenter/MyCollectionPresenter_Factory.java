/*
 * Turns out a new MyCollectionPresenter on every get() call. It builds the presenter with its
 * no-argument constructor, then runs the stored members injector on it so its dependencies are set
 * before the presenter is returned.
 */
package com.pririlix.goods.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyCollectionPresenter_Factory implements Factory<MyCollectionPresenter> {
  private final MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector;

  public MyCollectionPresenter_Factory(
      MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector) {
    this.myCollectionPresenterMembersInjector = myCollectionPresenterMembersInjector;
  }

  @Override
  public MyCollectionPresenter get() {
    // Because injection comes after construction, the constructor sees none of the injected
    // fields, and each call returns a different object.
    return MembersInjectors.injectMembers(
        myCollectionPresenterMembersInjector, new MyCollectionPresenter());
  }

  public static Factory<MyCollectionPresenter> create(
      MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector) {
    // This is the same as using the public constructor.
    return new MyCollectionPresenter_Factory(myCollectionPresenterMembersInjector);
  }
}
