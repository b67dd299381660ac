/*
 * Declares the two bindings that dependent components can take: the Context from ActivityModule
 * and the LifecycleProvider from LifecycleProviderModule. Dagger generates DaggerActivityComponent
 * as its implementation.
 */
package com.pririlix.base.injection.component

import android.content.Context

import com.pririlix.base.injection.module.ActivityModule
import com.pririlix.base.injection.module.LifecycleProviderModule
import com.trello.rxlifecycle.LifecycleProvider

import dagger.Component

/**
 * Built by BaseMvpActivity and BaseMvpFragment. The module components take from it the screen's
 * context and its lifecycle, which presenters bind their calls to.
 */
@Component(modules = arrayOf(ActivityModule::class, LifecycleProviderModule::class))
interface ActivityComponent {
    fun context(): Context

    fun lifecycleProvider(): LifecycleProvider<*>
}
