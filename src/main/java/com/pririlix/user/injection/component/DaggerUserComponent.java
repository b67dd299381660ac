/*
 * Assembles the object graph that supplies presenters to the user account screens. The constructor
 * runs initialize once, and initialize does four things: it wraps the parent ActivityComponent's
 * lifecycle provider and context as providers, builds the user and upload service chains, feeds
 * them into one presenter injector and provider per screen, and stores each in a field. Each
 * inject method then hands an activity to the matching stored injector. The Builder is the only
 * way in: it requires an ActivityComponent and creates default UserModule and UploadModule
 * instances when none are given. The avatar and nickname screens share one presenter provider.
 */
package com.pririlix.user.injection.component;

import android.content.Context;

import com.pririlix.base.data.respository.UploadRepository_Factory;
import com.pririlix.base.injection.component.ActivityComponent;
import com.pririlix.base.injection.module.UploadModule;
import com.pririlix.base.injection.module.UploadModule_ProvideUploadServiceFactory;
import com.pririlix.base.service.UploadService;
import com.pririlix.base.service.impl.UploadServiceImpl;
import com.pririlix.base.service.impl.UploadServiceImpl_Factory;
import com.pririlix.base.service.impl.UploadServiceImpl_MembersInjector;
import com.pririlix.user.data.respository.UserRepository_Factory;
import com.pririlix.user.injection.module.UserModule;
import com.pririlix.user.injection.module.UserModule_ProvideUserServiceFactory;
import com.pririlix.user.presenter.ForgetPwdPresenter;
import com.pririlix.user.presenter.ForgetPwdPresenter_Factory;
import com.pririlix.user.presenter.ForgetPwdPresenter_MembersInjector;
import com.pririlix.user.presenter.LoginPresenter;
import com.pririlix.user.presenter.LoginPresenter_Factory;
import com.pririlix.user.presenter.LoginPresenter_MembersInjector;
import com.pririlix.user.presenter.QuickLoginPresenter;
import com.pririlix.user.presenter.QuickLoginPresenter_Factory;
import com.pririlix.user.presenter.QuickLoginPresenter_MembersInjector;
import com.pririlix.user.presenter.RegisterPresenter;
import com.pririlix.user.presenter.RegisterPresenter_Factory;
import com.pririlix.user.presenter.RegisterPresenter_MembersInjector;
import com.pririlix.user.presenter.ResetPhoneNumPresenter;
import com.pririlix.user.presenter.ResetPhoneNumPresenter_Factory;
import com.pririlix.user.presenter.ResetPhoneNumPresenter_MembersInjector;
import com.pririlix.user.presenter.ResetPwdPresenter;
import com.pririlix.user.presenter.ResetPwdPresenter_Factory;
import com.pririlix.user.presenter.ResetPwdPresenter_MembersInjector;
import com.pririlix.user.presenter.UserInfoPresenter;
import com.pririlix.user.presenter.UserInfoPresenter_Factory;
import com.pririlix.user.presenter.UserInfoPresenter_MembersInjector;
import com.pririlix.user.service.UserService;
import com.pririlix.user.service.impl.UserServiceImpl;
import com.pririlix.user.service.impl.UserServiceImpl_Factory;
import com.pririlix.user.service.impl.UserServiceImpl_MembersInjector;
import com.pririlix.user.ui.activity.ForgetPwdActivity;
import com.pririlix.user.ui.activity.ForgetPwdActivity_MembersInjector;
import com.pririlix.user.ui.activity.LoginActivity;
import com.pririlix.user.ui.activity.LoginActivity_MembersInjector;
import com.pririlix.user.ui.activity.ModifyAvatarActivity;
import com.pririlix.user.ui.activity.ModifyAvatarActivity_MembersInjector;
import com.pririlix.user.ui.activity.ModifyNickNameActivity;
import com.pririlix.user.ui.activity.ModifyNickNameActivity_MembersInjector;
import com.pririlix.user.ui.activity.QuickLoginActivity;
import com.pririlix.user.ui.activity.QuickLoginActivity_MembersInjector;
import com.pririlix.user.ui.activity.RegisterActivity;
import com.pririlix.user.ui.activity.RegisterActivity_MembersInjector;
import com.pririlix.user.ui.activity.ResetPhoneNumActivity;
import com.pririlix.user.ui.activity.ResetPhoneNumActivity_MembersInjector;
import com.pririlix.user.ui.activity.ResetPwdActivity;
import com.pririlix.user.ui.activity.ResetPwdActivity_MembersInjector;
import com.pririlix.user.ui.activity.UserInfoActivity;
import com.trello.rxlifecycle.LifecycleProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is written only inside initialize, before the constructor returns, and is
 * never reassigned, so every inject call works on one fixed graph.
 */
@SuppressWarnings("unchecked")
public final class DaggerUserComponent implements UserComponent {
  /**
   * Looks up the lifecycle provider from the parent component on every get rather than caching it,
   * and is shared by all seven presenter injectors.
   */
  private Provider<LifecycleProvider<?>> lifecycleProvider;

  /**
   * Same per-call lookup for the Context, also passed to all seven presenter injectors.
   */
  private Provider<Context> contextProvider;

  private MembersInjector<UserServiceImpl> userServiceImplMembersInjector;

  private Provider<UserServiceImpl> userServiceImplProvider;

  /**
   * Single UserService provider reused by every presenter; it wraps the module from the builder
   * together with the UserServiceImpl provider.
   */
  private Provider<UserService> provideUserServiceProvider;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;

  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

  private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private MembersInjector<ResetPwdPresenter> resetPwdPresenterMembersInjector;

  private Provider<ResetPwdPresenter> resetPwdPresenterProvider;

  private MembersInjector<ResetPwdActivity> resetPwdActivityMembersInjector;

  private MembersInjector<QuickLoginPresenter> quickLoginPresenterMembersInjector;

  private Provider<QuickLoginPresenter> quickLoginPresenterProvider;

  private MembersInjector<QuickLoginActivity> quickLoginActivityMembersInjector;

  private MembersInjector<UploadServiceImpl> uploadServiceImplMembersInjector;

  private Provider<UploadServiceImpl> uploadServiceImplProvider;

  /**
   * Used only by the UserInfoPresenter injector; no other screen receives the upload service.
   */
  private Provider<UploadService> provideUploadServiceProvider;

  private MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<ModifyAvatarActivity> modifyAvatarActivityMembersInjector;

  private MembersInjector<ModifyNickNameActivity> modifyNickNameActivityMembersInjector;

  private MembersInjector<ResetPhoneNumPresenter> resetPhoneNumPresenterMembersInjector;

  private Provider<ResetPhoneNumPresenter> resetPhoneNumPresenterProvider;

  private MembersInjector<ResetPhoneNumActivity> resetPhoneNumActivityMembersInjector;

  /**
   * Private so that components are made only through Builder.build, which has already checked the
   * required parent component.
   */
  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no modules or parent set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives a field's current value. A provider must
   * therefore be assigned before anything that depends on it; moving the user service provider
   * below the register presenter injector, for example, would pass null into that injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.lifecycleProvider =
        new com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(
            builder.activityComponent);

    this.contextProvider =
        new com_pririlix_base_injection_component_ActivityComponent_context(
            builder.activityComponent);

    // A UserServiceImpl provider is built from a members injector fed by the repository factory,
    // and only then handed to the module provider below.
    this.userServiceImplMembersInjector =
        UserServiceImpl_MembersInjector.create(UserRepository_Factory.create());

    this.userServiceImplProvider =
        UserServiceImpl_Factory.create(userServiceImplMembersInjector);

    // builder.userModule is never null here, because build fills in a default before the
    // constructor runs.
    this.provideUserServiceProvider =
        UserModule_ProvideUserServiceFactory.create(builder.userModule, userServiceImplProvider);

    // Every presenter follows the same three steps: a members injector given the lifecycle,
    // context and user service providers; a factory given that injector; then an activity injector
    // given the factory as its presenter source.
    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            provideUserServiceProvider);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(registerPresenterMembersInjector);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);

    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            provideUserServiceProvider);

    this.loginPresenterProvider = LoginPresenter_Factory.create(loginPresenterMembersInjector);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.forgetPwdPresenterMembersInjector =
        ForgetPwdPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            provideUserServiceProvider);

    this.forgetPwdPresenterProvider =
        ForgetPwdPresenter_Factory.create(forgetPwdPresenterMembersInjector);

    this.forgetPwdActivityMembersInjector =
        ForgetPwdActivity_MembersInjector.create(forgetPwdPresenterProvider);

    this.resetPwdPresenterMembersInjector =
        ResetPwdPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            provideUserServiceProvider);

    this.resetPwdPresenterProvider = ResetPwdPresenter_Factory.create(resetPwdPresenterMembersInjector);

    this.resetPwdActivityMembersInjector =
        ResetPwdActivity_MembersInjector.create(resetPwdPresenterProvider);

    this.quickLoginPresenterMembersInjector =
        QuickLoginPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            provideUserServiceProvider);

    this.quickLoginPresenterProvider =
        QuickLoginPresenter_Factory.create(quickLoginPresenterMembersInjector);

    this.quickLoginActivityMembersInjector =
        QuickLoginActivity_MembersInjector.create(quickLoginPresenterProvider);

    // The upload chain mirrors the user chain, with its own repository factory and
    // builder.uploadModule, which build also defaults.
    this.uploadServiceImplMembersInjector =
        UploadServiceImpl_MembersInjector.create(UploadRepository_Factory.create());

    this.uploadServiceImplProvider =
        UploadServiceImpl_Factory.create(uploadServiceImplMembersInjector);

    this.provideUploadServiceProvider =
        UploadModule_ProvideUploadServiceFactory.create(
            builder.uploadModule, uploadServiceImplProvider);

    // UserInfoPresenter is the only presenter given a fourth dependency, the upload service
    // provider, after the three shared ones.
    this.userInfoPresenterMembersInjector =
        UserInfoPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            provideUserServiceProvider,
            provideUploadServiceProvider);

    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(userInfoPresenterMembersInjector);

    // The avatar and nickname injectors both draw from this same presenter provider, so a change
    // to UserInfoPresenter's dependencies affects both screens.
    this.modifyAvatarActivityMembersInjector =
        ModifyAvatarActivity_MembersInjector.create(userInfoPresenterProvider);

    this.modifyNickNameActivityMembersInjector =
        ModifyNickNameActivity_MembersInjector.create(userInfoPresenterProvider);

    // Reset phone number uses only the three shared providers, like every presenter except
    // UserInfoPresenter.
    this.resetPhoneNumPresenterMembersInjector =
        ResetPhoneNumPresenter_MembersInjector.create(
            lifecycleProvider,
            contextProvider,
            provideUserServiceProvider);

    this.resetPhoneNumPresenterProvider =
        ResetPhoneNumPresenter_Factory.create(resetPhoneNumPresenterMembersInjector);

    this.resetPhoneNumActivityMembersInjector =
        ResetPhoneNumActivity_MembersInjector.create(resetPhoneNumPresenterProvider);
  }

  /**
   * Each inject overload only forwards to the matching injector stored by initialize; which fields
   * of the activity get filled is decided by that injector.
   */
  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {
    forgetPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ResetPwdActivity activity) {
    resetPwdActivityMembersInjector.injectMembers(activity);
  }

  /**
   * No injector was built for UserInfoActivity, so this overload uses Dagger's no-op injector and
   * leaves every field of the activity untouched.
   */
  @Override
  public void inject(UserInfoActivity activity) {
    MembersInjectors.<UserInfoActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(QuickLoginActivity activity) {
    quickLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyAvatarActivity activity) {
    modifyAvatarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyNickNameActivity activity) {
    modifyNickNameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ResetPhoneNumActivity activity) {
    resetPhoneNumActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two optional modules and the one required parent component before build; the
   * setters return the builder so calls can be chained.
   */
  public static final class Builder {
    private UserModule userModule;

    private UploadModule uploadModule;

    private ActivityComponent activityComponent;

    private Builder() {}

    /**
     * Calling build twice returns two components that share the same module instances, because the
     * defaults written on the first call stay in the fields.
     */
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (uploadModule == null) {
        this.uploadModule = new UploadModule();
      }
      // Only the parent component has no default: without it the lifecycle and context providers
      // would have nothing to ask, so build fails with an IllegalStateException naming
      // ActivityComponent.
      if (activityComponent == null) {
        throw new IllegalStateException(
            ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Setters reject null at once via checkNotNull, which throws NullPointerException, so a null
     * never reaches build's default check.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder uploadModule(UploadModule uploadModule) {
      this.uploadModule = Preconditions.checkNotNull(uploadModule);
      return this;
    }

    /**
     * Required in practice: build throws if this was never called.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }
  }

  /**
   * Adapts the parent component's lifecycleProvider method to the Provider interface, so it can be
   * passed into injectors like any other dependency.
   */
  private static class com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider
      implements Provider<LifecycleProvider<?>> {
    private final ActivityComponent activityComponent;

    com_pririlix_base_injection_component_ActivityComponent_lifecycleProvider(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public LifecycleProvider<?> get() {
      // A null from the parent component fails here at injection time with a NullPointerException
      // carrying this message, rather than later inside the presenter.
      return Preconditions.checkNotNull(
          activityComponent.lifecycleProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the parent component's context, with the same null check on every get.
   */
  private static class com_pririlix_base_injection_component_ActivityComponent_context
      implements Provider<Context> {
    private final ActivityComponent activityComponent;

    com_pririlix_base_injection_component_ActivityComponent_context(
        ActivityComponent activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          activityComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
