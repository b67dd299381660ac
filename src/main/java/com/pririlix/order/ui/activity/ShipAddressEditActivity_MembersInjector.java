/*
 * Fills the presenter field of a ShipAddressEditActivity for Dagger. The constructor or create
 * keeps the provider, and each injectMembers call asks it for an EditShipAddressPresenter and
 * stores that presenter on the given activity.
 */
package com.pririlix.order.ui.activity;

import com.pririlix.order.presenter.EditShipAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mPresenter directly, so that field cannot be made private without breaking this class.
 */
public final class ShipAddressEditActivity_MembersInjector
    implements MembersInjector<ShipAddressEditActivity> {
  private final Provider<EditShipAddressPresenter> mPresenterProvider;

  public ShipAddressEditActivity_MembersInjector(
      Provider<EditShipAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShipAddressEditActivity> create(
      Provider<EditShipAddressPresenter> mPresenterProvider) {
    return new ShipAddressEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShipAddressEditActivity instance) {
    // A null target stops here with NullPointerException, and no presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so injecting the same activity twice replaces the field
    // with whatever the provider returns the second time.
    instance.mPresenter = mPresenterProvider.get();
  }
}
