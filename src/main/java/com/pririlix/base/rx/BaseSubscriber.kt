/*
 * The subscriber passed to excute(). Both terminal events clear the loading indicator, so a
 * subclass that overrides them needs to call super to keep that behavior.
 */
package com.pririlix.base.rx

import com.pririlix.base.presenter.view.BaseView

import rx.Subscriber

/**
 * Ends the view's loading state when the call finishes or fails, and shows a failure's message
 * through the view. onNext is left to the subclasses (declared by rx's Java Observer, so they may
 * take its parameter as nullable or non-null).
 */
abstract class BaseSubscriber<T>(private val baseView: BaseView) : Subscriber<T>() {

    override fun onCompleted() {
        baseView.hideLoading()
    }

    override fun onError(e: Throwable?) {
        baseView.hideLoading()
        // A null throwable or a null message shows an empty text.
        baseView.onError(e?.message ?: "")
    }
}
