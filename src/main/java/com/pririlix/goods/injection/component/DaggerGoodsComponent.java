/*
 * Builds the smaller object graph for the goods detail screen: an ActivityComponent and an
 * optional GoodsModule go through the Builder, and initialize chains the goods repository factory
 * into the goods service, its presenter and the activity injector. Lifecycle and context are read
 * from the ActivityComponent on demand through two adapter providers. inject(GoodsDetailActivity)
 * is the only entry point.
 */
package com.pririlix.goods.injection.component;

import android.content.Context;

import com.pririlix.base.injection.component.ActivityComponent;
import com.pririlix.goods.data.repository.GoodsRepository_Factory;
import com.pririlix.goods.injection.module.CartModule;
import com.pririlix.goods.injection.module.GoodsModule;
import com.pririlix.goods.injection.module.GoodsModule_ProvideGoodserviceFactory;
import com.pririlix.goods.presenter.GoodsDetailPresenter;
import com.pririlix.goods.presenter.GoodsDetailPresenter_Factory;
import com.pririlix.goods.presenter.GoodsDetailPresenter_MembersInjector;
import com.pririlix.goods.service.GoodsService;
import com.pririlix.goods.service.impl.GoodsServiceImpl;
import com.pririlix.goods.service.impl.GoodsServiceImpl_Factory;
import com.pririlix.goods.service.impl.GoodsServiceImpl_MembersInjector;
import com.pririlix.goods.ui.activity.GoodsDetailActivity;
import com.pririlix.goods.ui.activity.GoodsDetailActivity_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsComponent implements GoodsComponent {

    private Provider<LifecycleProvider<?>> lifecycleProvider;

    private Provider<Context> contextProvider;

    private MembersInjector<GoodsServiceImpl> goodsServiceImplMembersInjector;

    private Provider<GoodsServiceImpl> goodsServiceImplProvider;

    private Provider<GoodsService> provideGoodserviceProvider;

    private MembersInjector<GoodsDetailPresenter> goodsDetailPresenterMembersInjector;

    private Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;

    private MembersInjector<GoodsDetailActivity> goodsDetailActivityMembersInjector;

    /**
     * Reachable only from build(), after the goods module default and the activityComponent check.
     */
    private DaggerGoodsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is passed to the next factory as its current field value, so
     * the adapters and the goods service chain must be set before the presenter injector that
     * takes them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.lifecycleProvider = new ActivityLifecycleProvider(builder.activityComponent);
        this.contextProvider = new ActivityContextProvider(builder.activityComponent);
        // The goods service is built through member injection of a GoodsRepository, then exposed
        // as GoodsService by GoodsModule.
        this.goodsServiceImplMembersInjector =
                GoodsServiceImpl_MembersInjector.create(GoodsRepository_Factory.create());
        this.goodsServiceImplProvider = GoodsServiceImpl_Factory.create(goodsServiceImplMembersInjector);
        this.provideGoodserviceProvider =
                GoodsModule_ProvideGoodserviceFactory.create(builder.goodsModule, goodsServiceImplProvider);
        this.goodsDetailPresenterMembersInjector =
                GoodsDetailPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, provideGoodserviceProvider);
        this.goodsDetailPresenterProvider = GoodsDetailPresenter_Factory.create(goodsDetailPresenterMembersInjector);
        this.goodsDetailActivityMembersInjector =
                GoodsDetailActivity_MembersInjector.create(goodsDetailPresenterProvider);
    }

    /**
     * Sole injection point of this graph; the activity passes itself here to receive the members
     * built in initialize.
     */
    @Override
    public void inject(GoodsDetailActivity activity) {
        goodsDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Only activityComponent is required; goodsModule gets a default instance in build() when
     * unset.
     */
    public static final class Builder {
        private ActivityComponent activityComponent;
        private GoodsModule goodsModule;

        private Builder() {
        }

        public GoodsComponent build() {
            if (goodsModule == null) {
                goodsModule = new GoodsModule();
            }
            if (activityComponent == null) {
                // The message names the class, e.g.
                // "com.pririlix.base.injection.component.ActivityComponent must be set".
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerGoodsComponent(this);
        }

        public Builder goodsModule(GoodsModule goodsModule) {
            this.goodsModule = Preconditions.checkNotNull(goodsModule);
            return this;
        }

        /**
         * Accepts a CartModule only to reject null; the module is not stored and plays no part in
         * the graph, so calling this changes nothing.
         */
        @Deprecated
        public Builder cartModule(CartModule cartModule) {
            Preconditions.checkNotNull(cartModule);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Fetches the lifecycle provider from the ActivityComponent on every get() and fails with
     * NullPointerException if it is null.
     */
    private static class ActivityLifecycleProvider implements Provider<LifecycleProvider<?>> {
        private final ActivityComponent activityComponent;

        ActivityLifecycleProvider(ActivityComponent activityComponent) {
            this.activityComponent = activityComponent;
        }

        @Override
        public LifecycleProvider<?> get() {
            return Preconditions.checkNotNull(
                    activityComponent.lifecycleProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for Context; nothing is cached, so each get() sees whatever the component
     * returns at that moment.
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
