/*
 * Wires the pay graph for Dagger. The builder requires an ActivityComponent and falls back to a
 * new PayModule, and initialize chains providers from the repository up to the activity injector.
 * Nothing is cached here: each inject call walks the chain and builds a new PayRepository,
 * PayServiceImpl and PayPresenter. The lifecycle provider and the context are fetched from the
 * ActivityComponent on every request.
 */
package com.pririlix.pay.injection.component;

import android.content.Context;

import com.pririlix.base.injection.component.ActivityComponent;
import com.pririlix.pay.data.repository.PayRepository_Factory;
import com.pririlix.pay.injection.module.PayModule;
import com.pririlix.pay.injection.module.PayModule_ProvidePayServiceFactory;
import com.pririlix.pay.presenter.PayPresenter;
import com.pririlix.pay.presenter.PayPresenter_Factory;
import com.pririlix.pay.presenter.PayPresenter_MembersInjector;
import com.pririlix.pay.service.PayService;
import com.pririlix.pay.service.impl.PayServiceImpl;
import com.pririlix.pay.service.impl.PayServiceImpl_Factory;
import com.pririlix.pay.service.impl.PayServiceImpl_MembersInjector;
import com.pririlix.pay.ui.activity.CashRegisterActivity;
import com.pririlix.pay.ui.activity.CashRegisterActivity_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects PayPresenter into CashRegisterActivity.
 */
public final class DaggerPayComponent implements PayComponent {
  /**
   * This field and contextProvider are adapters over the ActivityComponent, read each time a
   * presenter is injected.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<PayServiceImpl> payServiceImplMembersInjector;

  private Provider<PayServiceImpl> payServiceImplProvider;

  private Provider<PayService> providePayServiceProvider;

  private MembersInjector<PayPresenter> payPresenterMembersInjector;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<CashRegisterActivity> cashRegisterActivityMembersInjector;

  private DaggerPayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create call stores the provider it is given, so a field used before it is
   * assigned would be captured as null and would fail only when injection runs.
   */
  private void initialize(final Builder builder) {
    this.lifecycleProvider = new com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(builder.activityComponent);
    this.contextProvider = new com_pririlix_base_injection_component_ActivityComponent_context(builder.activityComponent);
    // The repository factory is the shared stateless one, so each service gets its own new
    // PayRepository.
    this.payServiceImplMembersInjector = PayServiceImpl_MembersInjector.create(PayRepository_Factory.create());
    this.payServiceImplProvider = PayServiceImpl_Factory.create(payServiceImplMembersInjector);
    // Binds the PayService interface to PayServiceImpl through the module chosen in the builder.
    this.providePayServiceProvider = PayModule_ProvidePayServiceFactory.create(builder.payModule, payServiceImplProvider);
    this.payPresenterMembersInjector = PayPresenter_MembersInjector.create(lifecycleProvider, contextProvider, providePayServiceProvider);
    this.payPresenterProvider = PayPresenter_Factory.create(payPresenterMembersInjector);
    this.cashRegisterActivityMembersInjector = CashRegisterActivity_MembersInjector.create(payPresenterProvider);
  }

  @Override
  public void inject(CashRegisterActivity activity) {
    // Sets only mPresenter; the presenter's own fields are filled when payPresenterProvider builds
    // it.
    cashRegisterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private PayModule payModule;

    private Builder() {
    }

    /**
     * For example, build() without an activityComponent call throws IllegalStateException, while
     * leaving out payModule just uses a new PayModule.
     */
    public PayComponent build() {
      if (payModule == null) {
        this.payModule = new PayModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayComponent(this);
    }

    public Builder payModule(PayModule payModule) {
      // A null module is rejected here with NullPointerException; it does not fall back to the
      // default in build.
      this.payModule = Preconditions.checkNotNull(payModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Asks the ActivityComponent on each get and turns a null answer into a NullPointerException
   * with the given message; the Context adapter below works the same way.
   */
  private static class com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      return Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_pririlix_base_injection_component_ActivityComponent_context implements Provider<Context> {
    private final ActivityComponent activityComponent;

    com_pririlix_base_injection_component_ActivityComponent_context(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
