/*
 * Registers every activity with AppManager from creation to destruction, and inherits
 * RxAppCompatActivity's lifecycle events for bindToLifecycle. If finishActivity or exitApp already
 * removed the activity, the removal in onDestroy simply finds nothing.
 */
package com.pririlix.base.ui.activity

import android.os.Bundle

import com.pririlix.base.common.AppManager
import com.trello.rxlifecycle.components.support.RxAppCompatActivity

/**
 * Base of every activity: a lifecycle provider for the Rx calls, kept on AppManager's stack
 * while it lives.
 */
open class BaseActivity : RxAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().removeActivity(this)
    }
}
