/*
 * Sets mPresenter on a PublishGoodsActivity to a PublishGoodsPresenter from the held Provider.
 * create is a static shortcut for the constructor, and injectMembers makes the assignment for each
 * activity passed in.
 */
package com.pririlix.goods.ui.activity;

import com.pririlix.goods.presenter.PublishGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishGoodsActivity_MembersInjector
    implements MembersInjector<PublishGoodsActivity> {
  private final Provider<PublishGoodsPresenter> mPresenterProvider;

  public PublishGoodsActivity_MembersInjector(
      Provider<PublishGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishGoodsActivity> create(
      Provider<PublishGoodsPresenter> mPresenterProvider) {
    return new PublishGoodsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishGoodsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so mPresenter must be visible within this package; making it
    // private would stop this line from compiling.
    instance.mPresenter = mPresenterProvider.get();
  }
}
