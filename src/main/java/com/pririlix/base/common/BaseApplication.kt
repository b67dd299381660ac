/*
 * Publishes the application object as the shared context before ARouter.init, so RetrofitFactory's
 * base URL lookup and AppPrefsUtils find it set once onCreate has run.
 */
package com.pririlix.base.common

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Application of the app. Keeps the application context for code that has none of its own
 * (prefs, assets, the Retrofit base URL) and starts ARouter.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        ARouter.init(this)
    }

    companion object {
        /**
         * Set in onCreate; reading it before the application is created throws.
         */
        lateinit var context: Context
    }
}
