/*
 * Delivers PublishGoodsPresenter instances. get() runs the no-argument constructor, then lets the
 * stored members injector assign the presenter's dependencies, and returns the now-injected object
 * to the caller.
 */
package com.pririlix.goods.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PublishGoodsPresenter_Factory implements Factory<PublishGoodsPresenter> {
  private final MembersInjector<PublishGoodsPresenter> publishGoodsPresenterMembersInjector;

  public PublishGoodsPresenter_Factory(
      MembersInjector<PublishGoodsPresenter> publishGoodsPresenterMembersInjector) {
    this.publishGoodsPresenterMembersInjector = publishGoodsPresenterMembersInjector;
  }

  @Override
  public PublishGoodsPresenter get() {
    // A new presenter is made on every call. Anything its constructor does happens before the
    // injected fields exist.
    return MembersInjectors.injectMembers(
        publishGoodsPresenterMembersInjector, new PublishGoodsPresenter());
  }

  public static Factory<PublishGoodsPresenter> create(
      MembersInjector<PublishGoodsPresenter> publishGoodsPresenterMembersInjector) {
    // This is equivalent to invoking the public constructor.
    return new PublishGoodsPresenter_Factory(publishGoodsPresenterMembersInjector);
  }
}
