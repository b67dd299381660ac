/*
 * Wires the ship address screens. The Builder needs an ActivityComponent and may take a
 * ShipAddressModule, and build() runs initialize once to create a chain of providers and
 * injectors. The chain goes from the repository factory to the service implementation, through the
 * module's service provider, to one presenter per screen, and ends at each activity's injector.
 * Both presenters also draw lifecycle and context from the ActivityComponent. Each inject method
 * hands its activity to the matching injector, which requests a presenter from these providers at
 * that moment.
 */
package com.pririlix.order.injection.component;

import android.content.Context;

import com.pririlix.base.injection.component.ActivityComponent;
import com.pririlix.order.data.repository.ShipAddressRepository_Factory;
import com.pririlix.order.injection.module.ShipAddressModule;
import com.pririlix.order.injection.module.ShipAddressModule_ProvideShipAddressserviceFactory;
import com.pririlix.order.presenter.EditShipAddressPresenter;
import com.pririlix.order.presenter.EditShipAddressPresenter_Factory;
import com.pririlix.order.presenter.EditShipAddressPresenter_MembersInjector;
import com.pririlix.order.presenter.ShipAddressPresenter;
import com.pririlix.order.presenter.ShipAddressPresenter_Factory;
import com.pririlix.order.presenter.ShipAddressPresenter_MembersInjector;
import com.pririlix.order.service.ShipAddressService;
import com.pririlix.order.service.impl.ShipAddressServiceImpl;
import com.pririlix.order.service.impl.ShipAddressServiceImpl_Factory;
import com.pririlix.order.service.impl.ShipAddressServiceImpl_MembersInjector;
import com.pririlix.order.ui.activity.ShipAddressActivity;
import com.pririlix.order.ui.activity.ShipAddressActivity_MembersInjector;
import com.pririlix.order.ui.activity.ShipAddressEditActivity;
import com.pririlix.order.ui.activity.ShipAddressEditActivity_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShipAddressComponent implements ShipAddressComponent {
  /**
   * Adapts the ActivityComponent's lifecycle method to a Provider, so the presenter injectors can
   * ask for it when they run.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<ShipAddressServiceImpl> shipAddressServiceImplMembersInjector;

  private Provider<ShipAddressServiceImpl> shipAddressServiceImplProvider;

  /**
   * Service provider shared by both presenter injectors, so each presenter's service is requested
   * through the same module method.
   */
  private Provider<ShipAddressService> provideShipAddressserviceProvider;

  private MembersInjector<EditShipAddressPresenter> editShipAddressPresenterMembersInjector;

  private Provider<EditShipAddressPresenter> editShipAddressPresenterProvider;

  private MembersInjector<ShipAddressEditActivity> shipAddressEditActivityMembersInjector;

  private MembersInjector<ShipAddressPresenter> shipAddressPresenterMembersInjector;

  private Provider<ShipAddressPresenter> shipAddressPresenterProvider;

  private MembersInjector<ShipAddressActivity> shipAddressActivityMembersInjector;

  /**
   * Only build() calls this constructor, so the builder has already supplied a default module and
   * confirmed the ActivityComponent before initialize reads them.
   */
  private DaggerShipAddressComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The steps must keep this order, because each create call takes fields assigned on earlier
   * lines; moving a line up would pass a still-null provider into the chain.
   */
  private void initialize(final Builder builder) {  
    this.lifecycleProvider = new com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(builder.activityComponent);
    this.contextProvider = new com_pririlix_base_injection_component_ActivityComponent_context(builder.activityComponent);
    // The repository factory is passed directly into the service injector, so the repository needs
    // nothing from the builder.
    this.shipAddressServiceImplMembersInjector = ShipAddressServiceImpl_MembersInjector.create(ShipAddressRepository_Factory.create());
    this.shipAddressServiceImplProvider = ShipAddressServiceImpl_Factory.create(shipAddressServiceImplMembersInjector);
    // builder.shipAddressModule cannot be null here, since build() creates a default module when
    // none was set.
    this.provideShipAddressserviceProvider = ShipAddressModule_ProvideShipAddressserviceFactory.create(builder.shipAddressModule, shipAddressServiceImplProvider);
    // Both presenter injectors receive the same lifecycle, context and service providers, so the
    // two screens are wired in the same way.
    this.editShipAddressPresenterMembersInjector = EditShipAddressPresenter_MembersInjector.create(lifecycleProvider, contextProvider, provideShipAddressserviceProvider);
    this.editShipAddressPresenterProvider = EditShipAddressPresenter_Factory.create(editShipAddressPresenterMembersInjector);
    // The activity injector holds the presenter provider rather than a presenter, so each inject
    // call obtains its presenter at injection time.
    this.shipAddressEditActivityMembersInjector = ShipAddressEditActivity_MembersInjector.create(editShipAddressPresenterProvider);
    this.shipAddressPresenterMembersInjector = ShipAddressPresenter_MembersInjector.create(lifecycleProvider, contextProvider, provideShipAddressserviceProvider);
    this.shipAddressPresenterProvider = ShipAddressPresenter_Factory.create(shipAddressPresenterMembersInjector);
    this.shipAddressActivityMembersInjector = ShipAddressActivity_MembersInjector.create(shipAddressPresenterProvider);
  }

  @Override
  public void inject(ShipAddressEditActivity activity) {  
    shipAddressEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShipAddressActivity activity) {  
    shipAddressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private ShipAddressModule shipAddressModule;

    private Builder() {  
    }

    /**
     * The module is optional and gets a default, but the ActivityComponent is required; leaving it
     * unset makes build() throw instead of producing a component.
     */
    public ShipAddressComponent build() {  
      if (shipAddressModule == null) {
        this.shipAddressModule = new ShipAddressModule();
      }
      if (activityComponent == null) {
        // The message names the missing type, e.g.
        // "com.pririlix.base.injection.component.ActivityComponent must be set".
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShipAddressComponent(this);
    }

    public Builder shipAddressModule(ShipAddressModule shipAddressModule) {  
      // checkNotNull throws on null, so the module cannot be cleared back to null through this
      // setter.
      this.shipAddressModule = Preconditions.checkNotNull(shipAddressModule);
      return this;
    }

    /**
     * Setting this is the only way to satisfy build(), which checks that the component is present.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {  
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Reads lifecycleProvider() from the ActivityComponent again on every get() call instead of
   * caching the value.
   */
  private static class com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(ActivityComponent activityComponent) {  
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {  
      // A null from the ActivityComponent throws here with this message, before it can reach a
      // presenter.
      return Preconditions.checkNotNull(activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads context() from the ActivityComponent again on every get() call and rejects a null result
   * the same way the lifecycle adapter does.
   */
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
