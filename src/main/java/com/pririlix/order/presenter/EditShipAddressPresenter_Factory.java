/*
 * Builds EditShipAddressPresenter instances for Dagger. Each get call creates a new presenter with
 * the no-argument constructor, and the stored members injector then fills its injected fields
 * before the presenter is returned.
 */
package com.pririlix.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditShipAddressPresenter_Factory implements Factory<EditShipAddressPresenter> {
  private final MembersInjector<EditShipAddressPresenter> editShipAddressPresenterMembersInjector;

  public EditShipAddressPresenter_Factory(
      MembersInjector<EditShipAddressPresenter> editShipAddressPresenterMembersInjector) {
    this.editShipAddressPresenterMembersInjector = editShipAddressPresenterMembersInjector;
  }

  @Override
  public EditShipAddressPresenter get() {
    // Injection runs only after construction, so the injected fields are still unset while the
    // presenter's constructor runs.
    return MembersInjectors.injectMembers(
        editShipAddressPresenterMembersInjector, new EditShipAddressPresenter());
  }

  public static Factory<EditShipAddressPresenter> create(
      MembersInjector<EditShipAddressPresenter> editShipAddressPresenterMembersInjector) {
    return new EditShipAddressPresenter_Factory(editShipAddressPresenterMembersInjector);
  }
}
