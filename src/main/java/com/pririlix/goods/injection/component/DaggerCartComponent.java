/*
 * Wires the cart screen as a chain of providers, linked once in initialize(). The lifecycle
 * provider and context are read from the ActivityComponent, and the service starts as a
 * CartServiceImpl whose repository is injected and then passes through CartModule. All three meet
 * in the CartListPresenter injector, and the presenter provider feeds the fragment injector.
 * build() checks the inputs first. The chain adds no caching of its own, so each get call reaches
 * down through every provider beneath it.
 */
package com.pririlix.goods.injection.component;

import android.content.Context;

import com.pririlix.base.injection.component.ActivityComponent;
import com.pririlix.goods.data.repository.CartRepository_Factory;
import com.pririlix.goods.injection.module.CartModule;
import com.pririlix.goods.injection.module.CartModule_ProvideCartserviceFactory;
import com.pririlix.goods.presenter.CartListPresenter;
import com.pririlix.goods.presenter.CartListPresenter_Factory;
import com.pririlix.goods.presenter.CartListPresenter_MembersInjector;
import com.pririlix.goods.service.CartService;
import com.pririlix.goods.service.impl.CartServiceImpl;
import com.pririlix.goods.service.impl.CartServiceImpl_Factory;
import com.pririlix.goods.service.impl.CartServiceImpl_MembersInjector;
import com.pririlix.goods.ui.fragment.CartFragment;
import com.pririlix.goods.ui.fragment.CartFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects CartListPresenter into CartFragment, with a CartService built from CartModule.
 */
public final class DaggerCartComponent implements CartComponent {

    /**
     * Adapter that asks the ActivityComponent for its lifecycle provider on every get.
     */
    private Provider<LifecycleProvider<?>> lifecycleProvider;

    /**
     * Adapter that asks the ActivityComponent for its context on every get.
     */
    private Provider<Context> contextProvider;

    /**
     * Sets the repository on each new CartServiceImpl.
     */
    private MembersInjector<CartServiceImpl> cartServiceImplMembersInjector;

    /**
     * Creates each CartServiceImpl and runs the injector above on it.
     */
    private Provider<CartServiceImpl> cartServiceImplProvider;

    /**
     * Passes each CartServiceImpl through CartModule and exposes it as CartService.
     */
    private Provider<CartService> provideCartserviceProvider;

    /**
     * Writes lifecycle provider, context and service into a presenter.
     */
    private MembersInjector<CartListPresenter> cartListPresenterMembersInjector;

    /**
     * Supplies presenters to the fragment injector.
     */
    private Provider<CartListPresenter> cartListPresenterProvider;

    /**
     * The only entry point, used by inject().
     */
    private MembersInjector<CartFragment> cartFragmentMembersInjector;

    /**
     * Private: instances come only from Builder.build(), which has already checked
     * activityComponent.
     */
    private DaggerCartComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create() takes fields assigned on earlier lines, so the order must stay as written.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The adapters keep the ActivityComponent and call it inside get, not once here.
        this.lifecycleProvider = new ActivityLifecycleProvider(builder.activityComponent);
        this.contextProvider = new ActivityContextProvider(builder.activityComponent);
        // The chain starts at the repository factory, and each later step wraps the provider made
        // on the line before.
        this.cartServiceImplMembersInjector =
                CartServiceImpl_MembersInjector.create(CartRepository_Factory.create());
        this.cartServiceImplProvider = CartServiceImpl_Factory.create(cartServiceImplMembersInjector);
        this.provideCartserviceProvider =
                CartModule_ProvideCartserviceFactory.create(builder.cartModule, cartServiceImplProvider);
        this.cartListPresenterMembersInjector =
                CartListPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, provideCartserviceProvider);
        this.cartListPresenterProvider = CartListPresenter_Factory.create(cartListPresenterMembersInjector);
        this.cartFragmentMembersInjector = CartFragment_MembersInjector.create(cartListPresenterProvider);
    }

    @Override
    public void inject(CartFragment fragment) {
        // Delegates to the fragment injector, which was created over the presenter provider, so
        // one call runs through the whole chain.
        cartFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ActivityComponent activityComponent;
        private CartModule cartModule;

        private Builder() {
        }

        /**
         * A missing CartModule is default-constructed. A missing activityComponent throws
         * IllegalStateException.
         */
        public CartComponent build() {
            // Checks run in build(), so a missing component fails here and not at the first
            // inject.
            if (cartModule == null) {
                cartModule = new CartModule();
            }
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCartComponent(this);
        }

        public Builder cartModule(CartModule cartModule) {
            // checkNotNull throws NullPointerException at once, so an explicit null never reaches
            // build().
            this.cartModule = Preconditions.checkNotNull(cartModule);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Adapts the component's lifecycleProvider() method to the Provider interface the injectors
     * take.
     */
    private static class ActivityLifecycleProvider implements Provider<LifecycleProvider<?>> {
        private final ActivityComponent activityComponent;

        ActivityLifecycleProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public LifecycleProvider<?> get() {
            // A null from the component throws NullPointerException with this message instead of
            // being injected.
            return Preconditions.checkNotNull(
                    activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the component's context() method to Provider, checked the same way.
     */
    private static class ActivityContextProvider implements Provider<Context> {
        private final ActivityComponent activityComponent;

        ActivityContextProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(
                    activityComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
