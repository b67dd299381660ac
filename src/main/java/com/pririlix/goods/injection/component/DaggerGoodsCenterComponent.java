/*
 * Wires the goods-center screens to their presenters and services through Dagger providers, all
 * built once by initialize from the private constructor. The Builder collects an ActivityComponent
 * plus optional category, goods and upload modules. initialize then chains repository factories
 * into service member injectors, service providers, module-provided service interfaces, presenter
 * injectors and presenter providers, and finally the screen injectors. Lifecycle and context come
 * from the ActivityComponent through two adapter providers that ask it on each request. Each of
 * the six inject overloads hands the screen to the matching injector built here.
 */
package com.pririlix.goods.injection.component;

import android.content.Context;

import com.pririlix.base.data.respository.UploadRepository_Factory;
import com.pririlix.base.injection.component.ActivityComponent;
import com.pririlix.base.injection.module.UploadModule;
import com.pririlix.base.injection.module.UploadModule_ProvideUploadServiceFactory;
import com.pririlix.base.service.UploadService;
import com.pririlix.base.service.impl.UploadServiceImpl;
import com.pririlix.base.service.impl.UploadServiceImpl_Factory;
import com.pririlix.base.service.impl.UploadServiceImpl_MembersInjector;
import com.pririlix.goods.data.repository.CategoryRepository_Factory;
import com.pririlix.goods.data.repository.GoodsRepository_Factory;
import com.pririlix.goods.injection.module.CategoryModule;
import com.pririlix.goods.injection.module.CategoryModule_ProvideCategoryServiceFactory;
import com.pririlix.goods.injection.module.GoodsModule;
import com.pririlix.goods.injection.module.GoodsModule_ProvideGoodserviceFactory;
import com.pririlix.goods.presenter.HomePresenter;
import com.pririlix.goods.presenter.HomePresenter_Factory;
import com.pririlix.goods.presenter.HomePresenter_MembersInjector;
import com.pririlix.goods.presenter.MyCollectionPresenter;
import com.pririlix.goods.presenter.MyCollectionPresenter_Factory;
import com.pririlix.goods.presenter.MyCollectionPresenter_MembersInjector;
import com.pririlix.goods.presenter.MyPublishPresenter;
import com.pririlix.goods.presenter.MyPublishPresenter_Factory;
import com.pririlix.goods.presenter.MyPublishPresenter_MembersInjector;
import com.pririlix.goods.presenter.PublishGoodsPresenter;
import com.pririlix.goods.presenter.PublishGoodsPresenter_Factory;
import com.pririlix.goods.presenter.PublishGoodsPresenter_MembersInjector;
import com.pririlix.goods.service.CategoryService;
import com.pririlix.goods.service.GoodsService;
import com.pririlix.goods.service.impl.CategoryServiceImpl;
import com.pririlix.goods.service.impl.CategoryServiceImpl_Factory;
import com.pririlix.goods.service.impl.CategoryServiceImpl_MembersInjector;
import com.pririlix.goods.service.impl.GoodsServiceImpl;
import com.pririlix.goods.service.impl.GoodsServiceImpl_Factory;
import com.pririlix.goods.service.impl.GoodsServiceImpl_MembersInjector;
import com.pririlix.goods.ui.activity.MyCollectionActivity;
import com.pririlix.goods.ui.activity.MyCollectionActivity_MembersInjector;
import com.pririlix.goods.ui.activity.MyPublishListActivity;
import com.pririlix.goods.ui.activity.MyPublishListActivity_MembersInjector;
import com.pririlix.goods.ui.activity.PublishGoodsActivity;
import com.pririlix.goods.ui.activity.PublishGoodsActivity_MembersInjector;
import com.pririlix.goods.ui.activity.PublishPreviewActivity;
import com.pririlix.goods.ui.activity.PublishPreviewActivity_MembersInjector;
import com.pririlix.goods.ui.fragment.HomeFragment;
import com.pririlix.goods.ui.fragment.HomeFragment_MembersInjector;
import com.pririlix.goods.ui.fragment.MyCategoryFragment;
import com.pririlix.goods.ui.fragment.MyCategoryFragment_MembersInjector;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGoodsCenterComponent implements GoodsCenterComponent {

    /**
     * Adapter over builder.activityComponent; together with contextProvider it feeds every
     * presenter injector in this graph.
     */
    private Provider<LifecycleProvider<?>> lifecycleProvider;

    private Provider<Context> contextProvider;

    private MembersInjector<CategoryServiceImpl> categoryServiceImplMembersInjector;

    private Provider<CategoryServiceImpl> categoryServiceImplProvider;

    /**
     * CategoryService as exposed by CategoryModule on top of the CategoryServiceImpl provider;
     * read by the home and publish-goods presenter injectors.
     */
    private Provider<CategoryService> provideCategoryServiceProvider;

    private MembersInjector<GoodsServiceImpl> goodsServiceImplMembersInjector;

    private Provider<GoodsServiceImpl> goodsServiceImplProvider;

    /**
     * GoodsService from GoodsModule; each of the four presenter injectors here takes it.
     */
    private Provider<GoodsService> provideGoodserviceProvider;

    private MembersInjector<HomePresenter> homePresenterMembersInjector;

    /**
     * Shared by the HomeFragment and MyCategoryFragment injectors, so both screens draw from one
     * provider.
     */
    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private MembersInjector<MyCategoryFragment> myCategoryFragmentMembersInjector;

    private MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector;

    private Provider<UploadServiceImpl> uploadServiceImplProvider;

    /**
     * UploadService from UploadModule, used only by the publish-goods presenter injector.
     */
    private Provider<UploadService> provideUploadServiceProvider;

    private MembersInjector<PublishGoodsPresenter> publishGoodsPresenterMembersInjector;

    /**
     * Shared by the PublishGoodsActivity and PublishPreviewActivity injectors.
     */
    private Provider<PublishGoodsPresenter> publishGoodsPresenterProvider;

    private MembersInjector<PublishGoodsActivity> publishGoodsActivityMembersInjector;

    private MembersInjector<PublishPreviewActivity> publishPreviewActivityMembersInjector;

    private MembersInjector<MyPublishPresenter> myPublishPresenterMembersInjector;

    private Provider<MyPublishPresenter> myPublishPresenterProvider;

    private MembersInjector<MyPublishListActivity> myPublishListActivityMembersInjector;

    private MembersInjector<MyCollectionPresenter> myCollectionPresenterMembersInjector;

    private Provider<MyCollectionPresenter> myCollectionPresenterProvider;

    private MembersInjector<MyCollectionActivity> myCollectionActivityMembersInjector;

    /**
     * Private, so the only way in is Builder.build(), which has filled default modules and checked
     * activityComponent before initialize reads them.
     */
    private DaggerGoodsCenterComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Starting point for callers: set activityComponent, optionally override modules, then call
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the graph bottom-up in one pass. Factories receive each field's value at the time of
     * the call, so every field must be assigned before a later line passes it; moving, say, the
     * provideGoodserviceProvider assignment below homePresenterMembersInjector would hand null to
     * that injector.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.lifecycleProvider = new ActivityLifecycleProvider(builder.activityComponent);
        this.contextProvider = new ActivityContextProvider(builder.activityComponent);
        // Category chain: the repository factory feeds member injection of CategoryServiceImpl,
        // its factory wraps that injector, and the module factory exposes the result as
        // CategoryService.
        this.categoryServiceImplMembersInjector =
                CategoryServiceImpl_MembersInjector.create(CategoryRepository_Factory.create());
        this.categoryServiceImplProvider = CategoryServiceImpl_Factory.create(categoryServiceImplMembersInjector);
        this.provideCategoryServiceProvider =
                CategoryModule_ProvideCategoryServiceFactory.create(
                        builder.categoryModule, categoryServiceImplProvider);
        // Goods chain follows the same three steps with GoodsRepository and GoodsModule.
        this.goodsServiceImplMembersInjector =
                GoodsServiceImpl_MembersInjector.create(GoodsRepository_Factory.create());
        this.goodsServiceImplProvider = GoodsServiceImpl_Factory.create(goodsServiceImplMembersInjector);
        this.provideGoodserviceProvider =
                GoodsModule_ProvideGoodserviceFactory.create(builder.goodsModule, goodsServiceImplProvider);
        this.homePresenterMembersInjector =
                HomePresenter_MembersInjector.create(
                        lifecycleProvider,
                        contextProvider,
                        provideCategoryServiceProvider,
                        provideGoodserviceProvider);
        // The presenter provider is built from its members injector, so presenters receive their
        // lifecycle, context and services through member injection.
        this.homePresenterProvider = HomePresenter_Factory.create(homePresenterMembersInjector);
        this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
        // MyCategoryFragment reuses homePresenterProvider; this graph has no separate presenter
        // type for it.
        this.myCategoryFragmentMembersInjector = MyCategoryFragment_MembersInjector.create(homePresenterProvider);
        // Upload chain mirrors the other two but takes its repository factory and module from the
        // base package.
        this.uploadServiceImplMembersInjector =
                UploadServiceImpl_MembersInjector.create(UploadRepository_Factory.create());
        this.uploadServiceImplProvider = UploadServiceImpl_Factory.create(uploadServiceImplMembersInjector);
        this.provideUploadServiceProvider =
                UploadModule_ProvideUploadServiceFactory.create(builder.uploadModule, uploadServiceImplProvider);
        // The only presenter here with five inputs: it adds the upload service to the goods and
        // category services.
        this.publishGoodsPresenterMembersInjector =
                PublishGoodsPresenter_MembersInjector.create(
                        lifecycleProvider,
                        contextProvider,
                        provideGoodserviceProvider,
                        provideCategoryServiceProvider,
                        provideUploadServiceProvider);
        this.publishGoodsPresenterProvider = PublishGoodsPresenter_Factory.create(publishGoodsPresenterMembersInjector);
        this.publishGoodsActivityMembersInjector =
                PublishGoodsActivity_MembersInjector.create(publishGoodsPresenterProvider);
        // The preview screen is wired to the same PublishGoodsPresenter provider as the publish
        // screen.
        this.publishPreviewActivityMembersInjector =
                PublishPreviewActivity_MembersInjector.create(publishGoodsPresenterProvider);
        // MyPublish and MyCollection presenters take the same three inputs, yet each gets its own
        // injector and provider.
        this.myPublishPresenterMembersInjector =
                MyPublishPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, provideGoodserviceProvider);
        this.myPublishPresenterProvider = MyPublishPresenter_Factory.create(myPublishPresenterMembersInjector);
        this.myPublishListActivityMembersInjector =
                MyPublishListActivity_MembersInjector.create(myPublishPresenterProvider);
        this.myCollectionPresenterMembersInjector =
                MyCollectionPresenter_MembersInjector.create(
                        lifecycleProvider, contextProvider, provideGoodserviceProvider);
        this.myCollectionPresenterProvider = MyCollectionPresenter_Factory.create(myCollectionPresenterMembersInjector);
        // Last link: the collection screen injector takes the collection presenter provider built
        // just above.
        this.myCollectionActivityMembersInjector =
                MyCollectionActivity_MembersInjector.create(myCollectionPresenterProvider);
    }

    /**
     * Each inject overload only delegates to an injector prepared in initialize; the fields are
     * set once, so one component can inject many screens.
     */
    @Override
    public void inject(HomeFragment fragment) {
        homeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyCategoryFragment fragment) {
        myCategoryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PublishGoodsActivity activity) {
        publishGoodsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(PublishPreviewActivity activity) {
        publishPreviewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyPublishListActivity activity) {
        myPublishListActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MyCollectionActivity activity) {
        myCollectionActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects inputs for build(). Each setter rejects null at once through checkNotNull, so a
     * passed null fails immediately with NullPointerException, while a module left unset is
     * replaced by a default instance in build().
     */
    public static final class Builder {
        private ActivityComponent activityComponent;
        private CategoryModule categoryModule;
        private GoodsModule goodsModule;
        private UploadModule uploadModule;

        private Builder() {
        }

        /**
         * Missing modules are created first. The method then throws IllegalStateException if
         * activityComponent was never supplied, naming the class in the message, e.g.
         * "com.pririlix.base.injection.component.ActivityComponent must be set".
         */
        public GoodsCenterComponent build() {
            if (categoryModule == null) {
                categoryModule = new CategoryModule();
            }
            if (goodsModule == null) {
                goodsModule = new GoodsModule();
            }
            if (uploadModule == null) {
                uploadModule = new UploadModule();
            }
            // Checked last, after the module defaults are assigned, so those defaults stay on this
            // builder even when the exception is thrown.
            if (activityComponent == null) {
                throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
            }
            // The new component takes what it needs from the builder in initialize and keeps no
            // reference to the builder itself.
            return new DaggerGoodsCenterComponent(this);
        }

        public Builder categoryModule(CategoryModule categoryModule) {
            this.categoryModule = Preconditions.checkNotNull(categoryModule);
            return this;
        }

        public Builder goodsModule(GoodsModule goodsModule) {
            this.goodsModule = Preconditions.checkNotNull(goodsModule);
            return this;
        }

        public Builder uploadModule(UploadModule uploadModule) {
            this.uploadModule = Preconditions.checkNotNull(uploadModule);
            return this;
        }

        /**
         * The only required setter; without it build() throws, since both adapter providers read
         * from this component.
         */
        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }
    }

    /**
     * Adapts ActivityComponent.lifecycleProvider() to a Provider; get() calls the component every
     * time with no caching and throws NullPointerException carrying the message below if it
     * returns null.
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
     * Same adapter for Context: the null check runs on each get(), so a component that returns
     * null fails at that call, not when the graph is built.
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
