/*
 * Implements ActivityComponent by wiring one factory per module at construction. builder() is the
 * only way in: its setters reject null, build() refuses a missing module, and the private
 * constructor runs initialize(). Nothing is cached, so every context() or lifecycleProvider() call
 * goes through its factory to the module method. That method returns the object the module was
 * built with.
 */
package com.pririlix.base.injection.component;

import android.content.Context;

import com.pririlix.base.injection.module.ActivityModule;
import com.pririlix.base.injection.module.ActivityModule_ProvideContextFactory;
import com.pririlix.base.injection.module.LifecycleProviderModule;
import com.pririlix.base.injection.module.LifecycleProviderModule_ProvideLifecycleProviderFactory;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the context and lifecycle provider held by its two modules. Both modules wrap a
 * screen, so both must be set before build().
 */
public final class DaggerActivityComponent implements ActivityComponent {

  private Provider<Context> provideContextProvider;

  private Provider<LifecycleProvider<?>> provideLifecycleProvider;

  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContextProvider = ActivityModule_ProvideContextFactory.create(builder.activityModule);
    this.provideLifecycleProvider =
        LifecycleProviderModule_ProvideLifecycleProviderFactory.create(builder.lifecycleProviderModule);
  }

  @Override
  public Context context() {
    // Each call runs the factory again, which throws NullPointerException if the module method
    // ever returns null.
    return provideContextProvider.get();
  }

  @Override
  public LifecycleProvider<?> lifecycleProvider() {
    return provideLifecycleProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private LifecycleProviderModule lifecycleProviderModule;

    private Builder() {
    }

    /**
     * Neither module has a no-arg constructor, so a missing one throws IllegalStateException.
     */
    public ActivityComponent build() {
      // The setters already throw on null, so this check only catches a setter that was never
      // called.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (lifecycleProviderModule == null) {
        throw new IllegalStateException(
            LifecycleProviderModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module fails here, at the setter, rather than later in build().
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder lifecycleProviderModule(LifecycleProviderModule lifecycleProviderModule) {
      this.lifecycleProviderModule = Preconditions.checkNotNull(lifecycleProviderModule);
      return this;
    }
  }
}
