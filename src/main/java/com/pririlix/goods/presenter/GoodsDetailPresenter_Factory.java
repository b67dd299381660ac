/*
 * Supplies GoodsDetailPresenter objects. get() creates one with its no-argument constructor and
 * hands it to the stored members injector, which sets its dependencies before the presenter is
 * returned to the caller.
 */
package com.pririlix.goods.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodsDetailPresenter_Factory implements Factory<GoodsDetailPresenter> {
  private final MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector;

  public GoodsDetailPresenter_Factory(
      MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector) {
    this.goodsDetailPresenterMembersInjector = goodsDetailPresenterMembersInjector;
  }

  @Override
  public GoodsDetailPresenter get() {
    // A new presenter is made on every call. Injection happens only after the constructor has
    // returned.
    return MembersInjectors.injectMembers(
        goodsDetailPresenterMembersInjector, new GoodsDetailPresenter());
  }

  public static Factory<GoodsDetailPresenter> create(
      MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector) {
    // This static helper only wraps the constructor.
    return new GoodsDetailPresenter_Factory(goodsDetailPresenterMembersInjector);
  }
}
