/*
 * Supplies PayService for Dagger. Each get asks the PayServiceImpl provider for an instance and
 * passes it through PayModule.providePayService.
 */
package com.pririlix.pay.injection.module;

import com.pririlix.pay.service.PayService;
import com.pririlix.pay.service.impl.PayServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PayModule_ProvidePayServiceFactory implements Factory<PayService> {
  private final PayModule module;

  private final Provider<PayServiceImpl> payServiceProvider;

  public PayModule_ProvidePayServiceFactory(
      PayModule module, Provider<PayServiceImpl> payServiceProvider) {
    this.module = module;
    this.payServiceProvider = payServiceProvider;
  }

  @Override
  public PayService get() {
    // A null from the module would surface here as a NullPointerException. With the module as
    // written, the instance from payServiceProvider comes back unchanged.
    return Preconditions.checkNotNull(
        module.providePayService(payServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayService> create(
      PayModule module, Provider<PayServiceImpl> payServiceProvider) {
    return new PayModule_ProvidePayServiceFactory(module, payServiceProvider);
  }
}
