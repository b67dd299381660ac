/*
 * Builds the object graph behind OrderComponent once, in initialize, then serves each inject call
 * by running the matching screen's members injector. Data flows down a chain. OrderRepository
 * feeds OrderServiceImpl, and OrderModule exposes that as OrderService. Each presenter's members
 * injector combines the service with the lifecycle provider and context taken from the parent
 * ActivityComponent. Each presenter factory constructs and injects a presenter, and each screen's
 * members injector puts that presenter into the screen. The Builder must be given an
 * ActivityComponent before build(), while the OrderModule is optional.
 */
package com.pririlix.order.injection.component;

import android.content.Context;

import com.pririlix.base.injection.component.ActivityComponent;
import com.pririlix.order.data.repository.OrderRepository_Factory;
import com.pririlix.order.injection.module.OrderModule;
import com.pririlix.order.injection.module.OrderModule_ProvideOrderServiceFactory;
import com.pririlix.order.presenter.OrderConfirmPresenter;
import com.pririlix.order.presenter.OrderConfirmPresenter_Factory;
import com.pririlix.order.presenter.OrderConfirmPresenter_MembersInjector;
import com.pririlix.order.presenter.OrderDetailPresenter;
import com.pririlix.order.presenter.OrderDetailPresenter_Factory;
import com.pririlix.order.presenter.OrderDetailPresenter_MembersInjector;
import com.pririlix.order.presenter.OrderListPresenter;
import com.pririlix.order.presenter.OrderListPresenter_Factory;
import com.pririlix.order.presenter.OrderListPresenter_MembersInjector;
import com.pririlix.order.service.OrderService;
import com.pririlix.order.service.impl.OrderServiceImpl;
import com.pririlix.order.service.impl.OrderServiceImpl_Factory;
import com.pririlix.order.service.impl.OrderServiceImpl_MembersInjector;
import com.pririlix.order.ui.activity.OrderConfirmActivity;
import com.pririlix.order.ui.activity.OrderConfirmActivity_MembersInjector;
import com.pririlix.order.ui.activity.OrderDetailActivity;
import com.pririlix.order.ui.activity.OrderDetailActivity_MembersInjector;
import com.pririlix.order.ui.fragment.OrderFragment;
import com.pririlix.order.ui.fragment.OrderFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Connects the order list, confirm and detail screens to their presenters. Each presenter gets
 * lifecycle and context from the parent ActivityComponent, plus an OrderService built from this
 * module.
 */
public final class DaggerOrderComponent implements OrderComponent {
  /**
   * Shared by all three presenter injectors; both wrap builder.activityComponent and call it on
   * every get().
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  /**
   * These two make and inject OrderServiceImpl; provideOrderServiceProvider then exposes it as
   * OrderService through OrderModule.
   */
  private MembersInjector<OrderServiceImpl> orderServiceImplMembersInjector;

  private Provider<OrderServiceImpl> orderServiceImplProvider;

  /**
   * No provider field is wrapped in a caching provider, so each presenter injection calls this
   * provider again instead of reusing an earlier result.
   */
  private Provider<OrderService> provideOrderServiceProvider;

  /**
   * Each screen has a triple of presenter members injector, presenter provider and screen members
   * injector, filled in that order in initialize.
   */
  private MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  private MembersInjector<OrderConfirmPresenter> orderConfirmPresenterMembersInjector;

  private Provider<OrderConfirmPresenter> orderConfirmPresenterProvider;

  private MembersInjector<OrderConfirmActivity> orderConfirmActivityMembersInjector;

  private MembersInjector<OrderDetailPresenter> orderDetailPresenterMembersInjector;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * Instances come only from Builder.build(), which has already checked that the parent component
   * is set.
   */
  private DaggerOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() takes providers built on the lines above.
   */
  private void initialize(final Builder builder) {
    // These delegate to the parent component lazily. Its methods run only when a presenter is
    // actually provided during inject().
    this.lifecycleProvider = new com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(builder.activityComponent);
    this.contextProvider = new com_pririlix_base_injection_component_ActivityComponent_context(builder.activityComponent);
    this.orderServiceImplMembersInjector = OrderServiceImpl_MembersInjector.create(OrderRepository_Factory.create());
    this.orderServiceImplProvider = OrderServiceImpl_Factory.create(orderServiceImplMembersInjector);
    this.provideOrderServiceProvider = OrderModule_ProvideOrderServiceFactory.create(builder.orderModule, orderServiceImplProvider);
    // The list, confirm and detail presenter injectors receive the same three provider objects, so
    // they differ only in the presenter type they fill.
    this.orderListPresenterMembersInjector = OrderListPresenter_MembersInjector.create(lifecycleProvider, contextProvider, provideOrderServiceProvider);
    this.orderListPresenterProvider = OrderListPresenter_Factory.create(orderListPresenterMembersInjector);
    // initialize calls get() on no provider, so no presenter or service exists until an inject
    // method runs.
    this.orderFragmentMembersInjector = OrderFragment_MembersInjector.create(orderListPresenterProvider);
    this.orderConfirmPresenterMembersInjector = OrderConfirmPresenter_MembersInjector.create(lifecycleProvider, contextProvider, provideOrderServiceProvider);
    this.orderConfirmPresenterProvider = OrderConfirmPresenter_Factory.create(orderConfirmPresenterMembersInjector);
    this.orderConfirmActivityMembersInjector = OrderConfirmActivity_MembersInjector.create(orderConfirmPresenterProvider);
    this.orderDetailPresenterMembersInjector = OrderDetailPresenter_MembersInjector.create(lifecycleProvider, contextProvider, provideOrderServiceProvider);
    this.orderDetailPresenterProvider = OrderDetailPresenter_Factory.create(orderDetailPresenterMembersInjector);
    this.orderDetailActivityMembersInjector = OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
  }

  /**
   * Fills the fragment's injected presenter field.
   */
  @Override
  public void inject(OrderFragment fragment) {
    orderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderConfirmActivity activity) {
    // Same pattern as the fragment: one members injector call, with the presenter coming through
    // orderConfirmPresenterProvider.
    orderConfirmActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Reached only through builder(), because the component constructor is private; the setters
   * return the builder for chaining and may be called in any order before build().
   */
  public static final class Builder {
    private ActivityComponent activityComponent;

    private OrderModule orderModule;

    private Builder() {
    }

    public OrderComponent build() {
      // The module is optional and falls back to a default instance. The parent ActivityComponent
      // has no default.
      if (orderModule == null) {
        this.orderModule = new OrderModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      // Every build() makes a new component with its own provider chain, reading both fields from
      // this builder.
      return new DaggerOrderComponent(this);
    }

    public Builder orderModule(OrderModule orderModule) {
      // Null is refused at once with NullPointerException, so build() only sees null when the
      // setter was never called.
      this.orderModule = Preconditions.checkNotNull(orderModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the parent's lifecycleProvider() method to a Provider, so the presenter injectors can
   * ask for it like any other dependency.
   */
  private static class com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // A null from the parent throws NullPointerException here, at injection time, instead of
      // leaving a presenter field null.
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
      // Same check for context(); the parent is asked on every get(), so a presenter receives
      // whatever Context the parent returns at that moment.
      return Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
