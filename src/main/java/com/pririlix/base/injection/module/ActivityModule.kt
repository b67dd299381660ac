/*
 * Binds Context to the activity given at construction, so every request returns that same activity
 * rather than a new object.
 */
package com.pririlix.base.injection.module

import android.app.Activity
import android.content.Context

import dagger.Module
import dagger.Provides

/**
 * Holds the activity (for a fragment, its host activity) and supplies it as the context.
 */
@Module
class ActivityModule(private val activity: Activity) {
    @Provides
    fun provideContext(): Context {
        return activity
    }
}
