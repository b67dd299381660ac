/*
 * Connects an activity to its presenter and implements BaseView with a reused ProgressDialog and
 * toasts. Creation runs in order: registration with AppManager, then a component built with this
 * activity as both context and lifecycle. Last, injectComponent() fills mPresenter, whose context
 * and lifecycleProvider Dagger sets.
 */
package com.pririlix.base.ui.activity

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Toast

import com.pririlix.base.R
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.base.injection.component.DaggerActivityComponent
import com.pririlix.base.injection.module.ActivityModule
import com.pririlix.base.injection.module.LifecycleProviderModule
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.presenter.view.BaseView

import javax.inject.Inject

/**
 * Activity with a presenter. onCreate builds mActivityComponent and calls injectComponent(), so
 * mPresenter is ready as soon as super.onCreate returns. The subclass sets mPresenter.mView.
 */
abstract class BaseMvpActivity<T : BasePresenter<*>> : BaseActivity(), BaseView {

    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    private var mLoadingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before injectComponent(), whose implementations read mActivityComponent;
        // reading that lateinit property earlier throws.
        initActivityInjection()
        injectComponent()
    }

    private fun initActivityInjection() {
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(ActivityModule(this))
                .lifecycleProviderModule(LifecycleProviderModule(this))
                .build()
    }

    /**
     * Builds the module component from mActivityComponent and injects this activity.
     */
    abstract fun injectComponent()

    override fun showLoading() {
        // The dialog is created once and reused, so repeated showLoading calls show the same
        // dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = ProgressDialog(this)
            mLoadingDialog!!.setMessage(getString(R.string.base_loading))
        }
        mLoadingDialog!!.show()
    }

    override fun hideLoading() {
        // Before the first showLoading there is no dialog, and nothing happens.
        mLoadingDialog?.dismiss()
    }

    /**
     * Ends the loading state and toasts the text.
     */
    override fun onError(text: String) {
        hideLoading()
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
