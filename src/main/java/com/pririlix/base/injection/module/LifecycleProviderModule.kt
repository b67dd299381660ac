/*
 * Binds LifecycleProvider<*> to the object given at construction, so every request returns that
 * same activity or fragment.
 */
package com.pririlix.base.injection.module

import com.trello.rxlifecycle.LifecycleProvider

import dagger.Module
import dagger.Provides

/**
 * Holds the screen (activity or fragment) whose lifecycle ends the presenters' calls.
 */
@Module
class LifecycleProviderModule(private val lifecycleProvider: LifecycleProvider<*>) {
    @Provides
    fun provideLifecycleProvider(): LifecycleProvider<*> {
        return lifecycleProvider
    }
}
