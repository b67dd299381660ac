/*
 * Dagger component that wires the message feature's object graph and injects MessageFragment.
 * initialize builds a chain of providers in dependency order: repository, service implementation,
 * the module's MessageService binding, presenter, and then the fragment injector. Each one takes
 * the providers made before it. The lifecycle and context come from the ActivityComponent given to
 * the Builder. No provider here is wrapped in a cache.
 */
package com.pririlix.message.injection.component;

import android.content.Context;

import com.pririlix.base.injection.component.ActivityComponent;
import com.pririlix.message.data.repository.MessageRepository_Factory;
import com.pririlix.message.injection.module.MessageModule;
import com.pririlix.message.injection.module.MessageModule_ProvideMessageServiceFactory;
import com.pririlix.message.presenter.MessagePresenter;
import com.pririlix.message.presenter.MessagePresenter_Factory;
import com.pririlix.message.presenter.MessagePresenter_MembersInjector;
import com.pririlix.message.service.MessageService;
import com.pririlix.message.service.impl.MessageServiceImpl;
import com.pririlix.message.service.impl.MessageServiceImpl_Factory;
import com.pririlix.message.service.impl.MessageServiceImpl_MembersInjector;
import com.pririlix.message.ui.fragment.MessageFragment;
import com.pririlix.message.ui.fragment.MessageFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects MessagePresenter into MessageFragment.
 */
public final class DaggerMessageComponent implements MessageComponent {
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  private Provider<Context> contextProvider;

  private MembersInjector<MessageServiceImpl> messageServiceImplMembersInjector;

  private Provider<MessageServiceImpl> messageServiceImplProvider;

  private Provider<MessageService> provideMessageServiceProvider;

  private MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These adapters call the ActivityComponent on every get(), so the values are fetched at
    // injection time, not copied when the component is built.
    this.lifecycleProvider = new com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(builder.activityComponent);
    this.contextProvider = new com_pririlix_base_injection_component_ActivityComponent_context(builder.activityComponent);
    // Order matters: each line uses fields assigned above it, so moving a line up would pass a
    // null provider into the chain.
    this.messageServiceImplMembersInjector = MessageServiceImpl_MembersInjector.create(MessageRepository_Factory.create());
    this.messageServiceImplProvider = MessageServiceImpl_Factory.create(messageServiceImplMembersInjector);
    // The module's provider method decides which MessageService is handed out, given the
    // implementation provider.
    this.provideMessageServiceProvider = MessageModule_ProvideMessageServiceFactory.create(builder.messageModule, messageServiceImplProvider);
    this.messagePresenterMembersInjector = MessagePresenter_MembersInjector.create(lifecycleProvider, contextProvider, provideMessageServiceProvider);
    this.messagePresenterProvider = MessagePresenter_Factory.create(messagePresenterMembersInjector);
    // The fragment injector ends the chain and is the only field inject uses.
    this.messageFragmentMembersInjector = MessageFragment_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void inject(MessageFragment fragment) {
    // Fills the fragment's injected fields, which is when the presenter and everything beneath it
    // get created.
    messageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private MessageModule messageModule;

    private Builder() {
    }

    /**
     * A missing module is created with its no-argument constructor, but a missing
     * ActivityComponent fails the build, since lifecycle and context have no default.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        this.messageModule = new MessageModule();
      }
      if (activityComponent == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // checkNotNull rejects null at the call, so build() sees null only when a setter was never
      // called.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Turns one ActivityComponent method into a Provider so the factories can take it like any other
   * dependency.
   */
  private static class com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // The null check runs when get() is called, so a null from the ActivityComponent surfaces at
      // injection time rather than at build().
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
      // Same as the lifecycle provider: the context is fetched and checked on every get().
      return Preconditions.checkNotNull(activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
