/*
 * Fragment counterpart of BaseMvpActivity: it implements BaseView with a reused ProgressDialog and
 * toasts shown on the host activity. Its component takes the host activity as context while the
 * fragment itself supplies the lifecycle, so presenter calls end with the fragment rather than
 * with the activity.
 */
package com.pririlix.base.ui.fragment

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
 * Fragment with a presenter. onCreate (before onCreateView) builds mActivityComponent with the
 * host activity as context and this fragment as lifecycle, then calls injectComponent().
 */
abstract class BaseMvpFragment<T : BasePresenter<*>> : BaseFragment(), BaseView {

    @Inject
    lateinit var mPresenter: T

    lateinit var mActivityComponent: ActivityComponent

    private var mLoadingDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, after the fragment is attached, so activity is set. The component must
        // exist before injectComponent() reads it.
        initActivityInjection()
        injectComponent()
    }

    private fun initActivityInjection() {
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(ActivityModule(activity))
                .lifecycleProviderModule(LifecycleProviderModule(this))
                .build()
    }

    /**
     * Builds the module component from mActivityComponent and injects this fragment.
     */
    abstract fun injectComponent()

    override fun showLoading() {
        if (mLoadingDialog == null) {
            // The dialog belongs to the host activity's window and is created once, then reused.
            mLoadingDialog = ProgressDialog(activity)
            mLoadingDialog!!.setMessage(getString(R.string.base_loading))
        }
        mLoadingDialog!!.show()
    }

    override fun hideLoading() {
        // Does nothing if showLoading was never called.
        mLoadingDialog?.dismiss()
    }

    /**
     * Ends the loading state and toasts the text.
     */
    override fun onError(text: String) {
        hideLoading()
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
