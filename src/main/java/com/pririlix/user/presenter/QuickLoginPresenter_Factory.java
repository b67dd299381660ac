/*
 * Hands out QuickLoginPresenter objects, creating each one with the no-argument constructor and
 * passing it through the stored MembersInjector so its fields are set before use.
 */
package com.pririlix.user.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuickLoginPresenter_Factory implements Factory<QuickLoginPresenter> {
  private final MembersInjector<QuickLoginPresenter> quickLoginPresenterMembersInjector;

  public QuickLoginPresenter_Factory(
      MembersInjector<QuickLoginPresenter> quickLoginPresenterMembersInjector) {
    this.quickLoginPresenterMembersInjector = quickLoginPresenterMembersInjector;
  }

  @Override
  public QuickLoginPresenter get() {
    // A fresh presenter is built on each call; calling get() three times gives three independent,
    // fully injected objects.
    return MembersInjectors.injectMembers(
        quickLoginPresenterMembersInjector, new QuickLoginPresenter());
  }

  public static Factory<QuickLoginPresenter> create(
      MembersInjector<QuickLoginPresenter> quickLoginPresenterMembersInjector) {
    return new QuickLoginPresenter_Factory(quickLoginPresenterMembersInjector);
  }
}
