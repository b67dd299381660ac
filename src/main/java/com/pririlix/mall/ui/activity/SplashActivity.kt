/*
 * Opens MainActivity and finishes itself, so back from the main screen never returns here.
 */
package com.pririlix.mall.ui.activity

import android.os.Bundle

import com.pririlix.base.ui.activity.BaseActivity

import org.jetbrains.anko.startActivity

class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity<MainActivity>()
        finish()
    }
}
