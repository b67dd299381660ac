/*
 * Wraps LifecycleProviderModule.provideLifecycleProvider for the component. get() asks the module
 * on every call without caching, and throws NullPointerException with the given message if it
 * yields null. DaggerActivityComponent obtains one through create().
 */
package com.pririlix.base.injection.module;

import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the lifecycle provider held by the LifecycleProviderModule.
 */
public final class LifecycleProviderModule_ProvideLifecycleProviderFactory
    implements Factory<LifecycleProvider<?>> {
  private final LifecycleProviderModule module;

  public LifecycleProviderModule_ProvideLifecycleProviderFactory(LifecycleProviderModule module) {
    this.module = module;
  }

  @Override
  public LifecycleProvider<?> get() {
    return Preconditions.checkNotNull(
        module.provideLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LifecycleProvider<?>> create(LifecycleProviderModule module) {
    return new LifecycleProviderModule_ProvideLifecycleProviderFactory(module);
  }
}
