/*
 * Wires the category screen as a provider chain that initialize() links once. The lifecycle
 * provider and context come from the ActivityComponent on demand, and the service starts as a
 * CategoryServiceImpl whose repository is injected and then passes through CategoryModule. The
 * presenter injector combines these three, and the presenter provider feeds the fragment injector
 * used by inject(). The Builder validates its inputs before any wiring happens. The chain keeps no
 * cached instance, so every get is answered by calling down the providers beneath it.
 */
package com.pririlix.goods.injection.component;

import android.content.Context;

import com.pririlix.base.injection.component.ActivityComponent;
import com.pririlix.goods.data.repository.CategoryRepository_Factory;
import com.pririlix.goods.injection.module.CategoryModule;
import com.pririlix.goods.injection.module.CategoryModule_ProvideCategoryServiceFactory;
import com.pririlix.goods.presenter.CategoryPresenter;
import com.pririlix.goods.presenter.CategoryPresenter_Factory;
import com.pririlix.goods.presenter.CategoryPresenter_MembersInjector;
import com.pririlix.goods.service.CategoryService;
import com.pririlix.goods.service.impl.CategoryServiceImpl;
import com.pririlix.goods.service.impl.CategoryServiceImpl_Factory;
import com.pririlix.goods.service.impl.CategoryServiceImpl_MembersInjector;
import com.pririlix.goods.ui.fragment.CategoryFragment;
import com.pririlix.goods.ui.fragment.CategoryFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects CategoryPresenter into CategoryFragment, with a CategoryService built from
 * CategoryModule.
 */
public final class DaggerCategoryComponent implements CategoryComponent {

    /**
     * Adapter that reads the lifecycle provider from the ActivityComponent on each get.
     */
    private Provider<LifecycleProvider<?>> lifecycleProvider;

    /**
     * Adapter that reads the context from the ActivityComponent on each get.
     */
    private Provider<Context> contextProvider;

    /**
     * Sets the repository on each new CategoryServiceImpl.
     */
    private MembersInjector<CategoryServiceImpl> categoryServiceImplMembersInjector;

    /**
     * Creates each CategoryServiceImpl and runs the injector above on it.
     */
    private Provider<CategoryServiceImpl> categoryServiceImplProvider;

    /**
     * Hands each CategoryServiceImpl to CategoryModule and exposes the result as CategoryService.
     */
    private Provider<CategoryService> provideCategoryServiceProvider;

    /**
     * Writes lifecycle provider, context and service into a presenter.
     */
    private MembersInjector<CategoryPresenter> categoryPresenterMembersInjector;

    /**
     * Supplies presenters to the fragment injector.
     */
    private Provider<CategoryPresenter> categoryPresenterProvider;

    /**
     * The only entry point, used by inject().
     */
    private MembersInjector<CategoryFragment> categoryFragmentMembersInjector;

    /**
     * Private: built only by Builder.build(), after activityComponent has been checked.
     */
    private DaggerCategoryComponent(Builder builder) {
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
        // Both adapters share the same ActivityComponent and call it lazily inside get.
        this.lifecycleProvider = new ActivityLifecycleProvider(builder.activityComponent);
        this.contextProvider = new ActivityContextProvider(builder.activityComponent);
        // The chain begins at the repository factory, and every later step wraps a provider
        // assigned above it.
        this.categoryServiceImplMembersInjector =
                CategoryServiceImpl_MembersInjector.create(CategoryRepository_Factory.create());
        this.categoryServiceImplProvider = CategoryServiceImpl_Factory.create(categoryServiceImplMembersInjector);
        this.provideCategoryServiceProvider =
                CategoryModule_ProvideCategoryServiceFactory.create(
                        builder.categoryModule, categoryServiceImplProvider);
        this.categoryPresenterMembersInjector =
                CategoryPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, provideCategoryServiceProvider);
        this.categoryPresenterProvider = CategoryPresenter_Factory.create(categoryPresenterMembersInjector);
        this.categoryFragmentMembersInjector =
                CategoryFragment_MembersInjector.create(categoryPresenterProvider);
    }

    @Override
    public void inject(CategoryFragment fragment) {
        // Delegates to the fragment injector, created over the presenter provider, so one call
        // pulls a value through the whole chain.
        categoryFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private ActivityComponent activityComponent;
        private CategoryModule categoryModule;

        private Builder() {
        }

        /**
         * A missing CategoryModule is default-constructed. A missing activityComponent throws
         * IllegalStateException.
         */
        public CategoryComponent build() {
            // Validation happens here, so a missing component fails at build time and not at the
            // first inject.
            if (categoryModule == null) {
                categoryModule = new CategoryModule();
            }
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCategoryComponent(this);
        }

        public Builder categoryModule(CategoryModule categoryModule) {
            // checkNotNull rejects an explicit null at once with NullPointerException.
            this.categoryModule = Preconditions.checkNotNull(categoryModule);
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
            // A null from the component throws NullPointerException with this message.
            return Preconditions.checkNotNull(
                    activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts the component's context() method to Provider, with the same null check.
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
