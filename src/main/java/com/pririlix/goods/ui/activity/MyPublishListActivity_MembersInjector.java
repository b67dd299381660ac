/*
 * Injects a MyPublishPresenter, taken from the stored Provider, into the mPresenter field of a
 * MyPublishListActivity. The Provider is fixed when the injector is built and is read only inside
 * injectMembers.
 */
package com.pririlix.goods.ui.activity;

import com.pririlix.goods.presenter.MyPublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPublishListActivity_MembersInjector
    implements MembersInjector<MyPublishListActivity> {
  private final Provider<MyPublishPresenter> mPresenterProvider;

  public MyPublishListActivity_MembersInjector(
      Provider<MyPublishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyPublishListActivity> create(
      Provider<MyPublishPresenter> mPresenterProvider) {
    return new MyPublishListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyPublishListActivity instance) {
    // A null activity throws NullPointerException before any presenter is requested from the
    // Provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
