/*
 * Fills an existing PayPresenter's lifecycleProvider, context and payService fields from three
 * providers for Dagger. PayPresenter_Factory calls it on every new presenter.
 */
package com.pririlix.pay.presenter;

import android.content.Context;

import com.pririlix.pay.service.PayService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PayService> payServiceProvider;

  public PayPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<PayService> payServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.payServiceProvider = payServiceProvider;
  }

  public static MembersInjector<PayPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<PayService> payServiceProvider) {
    return new PayPresenter_MembersInjector(lifecycleProvider, contextProvider, payServiceProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if a provider throws, the fields above are already assigned
    // and the rest keep their old values. Every provider is asked again on each call.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.payService = payServiceProvider.get();
  }
}
