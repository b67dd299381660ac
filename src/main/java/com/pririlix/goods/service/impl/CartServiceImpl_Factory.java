/*
 * Sits between the component's members injector and CartModule's factory. Every get returns a
 * different instance, none is kept here, and the instance's fields are filled before it is
 * returned.
 */
package com.pririlix.goods.service.impl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds each CartServiceImpl with its no-argument constructor and injects its repository before
 * handing it out.
 */
public final class CartServiceImpl_Factory implements Factory<CartServiceImpl> {
  private final MembersInjector<CartServiceImpl> cartServiceImplMembersInjector;

  public CartServiceImpl_Factory(MembersInjector<CartServiceImpl> cartServiceImplMembersInjector) {
    this.cartServiceImplMembersInjector = cartServiceImplMembersInjector;
  }

  @Override
  public CartServiceImpl get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(cartServiceImplMembersInjector, new CartServiceImpl());
  }

  public static Factory<CartServiceImpl> create(
      MembersInjector<CartServiceImpl> cartServiceImplMembersInjector) {
    return new CartServiceImpl_Factory(cartServiceImplMembersInjector);
  }
}
