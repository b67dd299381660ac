/*
 * Builds PayPresenter instances for Dagger. Each get constructs a new presenter with its
 * no-argument constructor and returns it only after the members injector has filled its lifecycle
 * provider, context and pay service.
 */
package com.pririlix.pay.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> payPresenterMembersInjector;

  public PayPresenter_Factory(MembersInjector<PayPresenter> payPresenterMembersInjector) {
    this.payPresenterMembersInjector = payPresenterMembersInjector;
  }

  @Override
  public PayPresenter get() {
    return MembersInjectors.injectMembers(payPresenterMembersInjector, new PayPresenter());
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> payPresenterMembersInjector) {
    return new PayPresenter_Factory(payPresenterMembersInjector);
  }
}
