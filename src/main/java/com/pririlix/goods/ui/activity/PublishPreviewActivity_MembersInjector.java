/*
 * Gives a PublishPreviewActivity a PublishGoodsPresenter, the same presenter type that
 * PublishGoodsActivity_MembersInjector uses. It reads the presenter from a Provider and writes it
 * into the activity's mPresenter field when injectMembers is called.
 */
package com.pririlix.goods.ui.activity;

import com.pririlix.goods.presenter.PublishGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishPreviewActivity_MembersInjector
    implements MembersInjector<PublishPreviewActivity> {
  /**
   * Whether this screen and the publish-goods screen get the same presenter object depends on the
   * binding behind this Provider, not on this class.
   */
  private final Provider<PublishGoodsPresenter> mPresenterProvider;

  public PublishPreviewActivity_MembersInjector(
      Provider<PublishGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishPreviewActivity> create(
      Provider<PublishGoodsPresenter> mPresenterProvider) {
    return new PublishPreviewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishPreviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
