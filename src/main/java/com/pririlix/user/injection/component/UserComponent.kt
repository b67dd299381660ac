/*
 * Declares the Dagger component that fills the @Inject fields of the user screens listed below. It
 * takes its bindings from UserModule and UploadModule, and it also uses whatever ActivityComponent
 * exposes. Because ActivityComponent is a dependency, an ActivityComponent instance must be
 * supplied to the generated builder before this component can be built.
 */
package com.pririlix.user.injection.component

import com.pririlix.base.injection.PerComponentScope
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.base.injection.module.UploadModule
import com.pririlix.user.injection.module.UserModule
import com.pririlix.user.ui.activity.ForgetPwdActivity
import com.pririlix.user.ui.activity.LoginActivity
import com.pririlix.user.ui.activity.ModifyAvatarActivity
import com.pririlix.user.ui.activity.ModifyNickNameActivity
import com.pririlix.user.ui.activity.QuickLoginActivity
import com.pririlix.user.ui.activity.RegisterActivity
import com.pririlix.user.ui.activity.ResetPhoneNumActivity
import com.pririlix.user.ui.activity.ResetPwdActivity
import com.pririlix.user.ui.activity.UserInfoActivity

import dagger.Component

/**
 * Bindings marked with this same scope are created once per UserComponent instance and reused
 * within it.
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(UserModule::class,UploadModule::class))
interface UserComponent {
    fun inject(activity: LoginActivity)
    fun inject(activity: RegisterActivity)
    fun inject(activity: ResetPhoneNumActivity)
    fun inject(activity: UserInfoActivity)
    fun inject(activity: QuickLoginActivity)
    fun inject(activity: ModifyNickNameActivity)
    fun inject(activity: ForgetPwdActivity)
    fun inject(activity: ModifyAvatarActivity)
    fun inject(activity: ResetPwdActivity)
}
