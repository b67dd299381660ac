/*
 * Fills the mPresenter field of a MyCollectionActivity with a MyCollectionPresenter from a
 * Provider. create pairs a Provider with a new injector, and injectMembers makes the single field
 * write for each activity.
 */
package com.pririlix.goods.ui.activity;

import com.pririlix.goods.presenter.MyCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionActivity_MembersInjector
    implements MembersInjector<MyCollectionActivity> {
  private final Provider<MyCollectionPresenter> mPresenterProvider;

  public MyCollectionActivity_MembersInjector(
      Provider<MyCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectionActivity> create(
      Provider<MyCollectionPresenter> mPresenterProvider) {
    return new MyCollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling injectMembers again on the same activity overwrites mPresenter with the result of
    // another get() call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
