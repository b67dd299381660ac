/*
 * Gives a GoodsDetailActivity its GoodsDetailPresenter by copying one from the held Provider into
 * the activity's mPresenter field. The field is set only when injectMembers is called, so code
 * that reads mPresenter before that sees its earlier value.
 */
package com.pririlix.goods.ui.activity;

import com.pririlix.goods.presenter.GoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailActivity_MembersInjector
    implements MembersInjector<GoodsDetailActivity> {
  private final Provider<GoodsDetailPresenter> mPresenterProvider;

  public GoodsDetailActivity_MembersInjector(Provider<GoodsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoodsDetailActivity> create(
      Provider<GoodsDetailPresenter> mPresenterProvider) {
    return new GoodsDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    // Null targets are refused with NullPointerException, and the Provider is left untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
