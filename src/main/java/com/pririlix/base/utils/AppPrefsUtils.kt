/*
 * Wraps one private SharedPreferences file for strings and ints, reached through the application
 * context, so it works only after BaseApplication.onCreate has set that context. RetrofitFactory
 * reads the token from here on every request.
 */
package com.pririlix.base.utils

import android.content.Context
import android.content.SharedPreferences

import com.pririlix.base.common.BaseApplication

/**
 * The app's key-value settings (token, cached profile), in one SharedPreferences file of the
 * application context.
 */
object AppPrefsUtils {
    private const val PREFS_NAME = "pririlix_prefs"

    /**
     * Fetched on each access; Android returns the same cached instance for a given name.
     */
    private val sp: SharedPreferences
        get() = BaseApplication.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun putString(key: String, value: String) {
        // apply() updates memory at once and writes to disk in the background, so an immediate
        // getString sees the new value.
        sp.edit().putString(key, value).apply()
    }

    /**
     * "" when the key is not set.
     */
    fun getString(key: String): String {
        return sp.getString(key, "") ?: ""
    }

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    /**
     * 0 when the key is not set (a fresh install: no points, not certified).
     */
    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }
}
