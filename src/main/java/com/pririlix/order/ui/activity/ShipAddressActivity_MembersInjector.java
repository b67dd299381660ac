/*
 * Gives a ShipAddressActivity its ShipAddressPresenter from the stored Provider. The provider is
 * queried once per injectMembers call, and the result overwrites mPresenter each time. The
 * presenter's mView is left for the activity to set.
 */
package com.pririlix.order.ui.activity;

import com.pririlix.order.presenter.ShipAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mPresenter directly, so that field cannot be made private without breaking this class.
 */
public final class ShipAddressActivity_MembersInjector
    implements MembersInjector<ShipAddressActivity> {
  /**
   * Held from construction; nothing is fetched until injectMembers runs.
   */
  private final Provider<ShipAddressPresenter> mPresenterProvider;

  public ShipAddressActivity_MembersInjector(
      Provider<ShipAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static MembersInjector<ShipAddressActivity> create(
      Provider<ShipAddressPresenter> mPresenterProvider) {
    return new ShipAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShipAddressActivity instance) {
    // A null target stops here with NullPointerException, and no presenter is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
