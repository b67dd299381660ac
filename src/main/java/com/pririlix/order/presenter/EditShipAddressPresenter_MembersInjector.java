/*
 * Completes an EditShipAddressPresenter after construction by copying a value from each of three
 * providers into it. The lifecycleProvider it sets is the one the presenter passes to excute, and
 * shipAddressService is what the add and edit calls use, so both methods depend on this injector
 * having run.
 */
package com.pririlix.order.presenter;

import android.content.Context;

import com.pririlix.order.service.ShipAddressService;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the lifecycle provider, context and ship-address service fields on an existing EditShipAddressPresenter.
 */
public final class EditShipAddressPresenter_MembersInjector
    implements MembersInjector<EditShipAddressPresenter> {
  /**
   * Providers are stored instead of values, so one injector can fill many presenters and each
   * injection asks the providers again.
   */
  private final Provider<LifecycleProvider<?>> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ShipAddressService> shipAddressServiceProvider;

  /**
   * The arguments are stored without null checks; a null provider only fails when injectMembers
   * calls it.
   */
  public EditShipAddressPresenter_MembersInjector(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShipAddressService> shipAddressServiceProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.shipAddressServiceProvider = shipAddressServiceProvider;
  }

  /**
   * Equivalent to the constructor but returns the interface type.
   */
  public static MembersInjector<EditShipAddressPresenter> create(
      Provider<LifecycleProvider<?>> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ShipAddressService> shipAddressServiceProvider) {
    return new EditShipAddressPresenter_MembersInjector(
        lifecycleProvider, contextProvider, shipAddressServiceProvider);
  }

  @Override
  public void injectMembers(EditShipAddressPresenter instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own provider get per injection, in this order. These fields are assigned
    // directly, so they must stay visible from this package.
    instance.lifecycleProvider = lifecycleProvider.get();
    instance.context = contextProvider.get();
    instance.shipAddressService = shipAddressServiceProvider.get();
  }
}
