/*
 * Builds a new CartListPresenter on every get() call. It runs the no-argument constructor, then
 * passes the object to the stored MembersInjector, which fills its injected fields before the
 * presenter is returned.
 */
package com.pririlix.goods.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CartListPresenter_Factory implements Factory<CartListPresenter> {
  private final MembersInjector<CartListPresenter> cartListPresenterMembersInjector;

  public CartListPresenter_Factory(
      MembersInjector<CartListPresenter> cartListPresenterMembersInjector) {
    this.cartListPresenterMembersInjector = cartListPresenterMembersInjector;
  }

  @Override
  public CartListPresenter get() {
    // Construction comes before injection, so the presenter's constructor runs while its injected
    // fields are still unset.
    return MembersInjectors.injectMembers(
        cartListPresenterMembersInjector, new CartListPresenter());
  }

  public static Factory<CartListPresenter> create(
      MembersInjector<CartListPresenter> cartListPresenterMembersInjector) {
    // This does the same as calling the public constructor directly.
    return new CartListPresenter_Factory(cartListPresenterMembersInjector);
  }
}
