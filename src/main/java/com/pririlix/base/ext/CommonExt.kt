/*
 * Extension helpers shared by screens and presenters. convert() and convertBoolean() unwrap the
 * BaseResp envelope, as UploadServiceImpl does. excute() runs a stream off the main thread into a
 * BaseSubscriber that updates the view. The rest are view shortcuts for clicks, image loading,
 * visibility, the soft keyboard and a MultiStateView loading state.
 */
package com.pririlix.base.ext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.kennyc.view.MultiStateView
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.base.rx.BaseFunc
import com.pririlix.base.rx.BaseFuncBoolean
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.base.utils.GlideUtils
import com.trello.rxlifecycle.LifecycleProvider

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Runs the call on the io thread, delivers on the main thread, and stops delivering when the
 * screen's lifecycle ends.
 */
fun <T> Observable<T>.excute(subscriber: BaseSubscriber<T>, lifecycleProvider: LifecycleProvider<*>) {
    // subscribeOn sets where subscription starts wherever it sits in the chain, while observeOn
    // only moves what follows it. As a result, the lifecycle transform and BaseSubscriber's view
    // calls both run on the main thread.
    this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle<T>())
            .subscribe(subscriber)
}

/**
 * Emits datas of a successful answer (state 0); any other state fails with the server message.
 */
fun <T> Observable<out BaseResp<T>>.convert(): Observable<T> {
    // flatMap turns each envelope into a one-item Observable or an error; an error ends the stream
    // and reaches the subscriber's onError.
    return this.flatMap(BaseFunc<T>())
}

/**
 * Emits true for a successful answer (state 0); any other state fails with the server message.
 */
fun <T> Observable<out BaseResp<T>>.convertBoolean(): Observable<Boolean> {
    return this.flatMap(BaseFuncBoolean<T>())
}

fun View.onClick(listener: View.OnClickListener): View {
    setOnClickListener(listener)
    return this
}

/**
 * The infix form allows view onClick { ... }, and both overloads return the view for chaining.
 */
infix fun View.onClick(method: () -> Unit): View {
    setOnClickListener { method() }
    return this
}

/**
 * Loads the image at url with Glide.
 */
fun ImageView.loadUrl(url: String?) {
    GlideUtils.loadUrlImage(context, url ?: "", this)
}

/**
 * true shows the view, false removes it from the layout (GONE).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * true focuses the view and opens the soft keyboard for it; false closes the keyboard.
 */
fun View.showInputMethod(show: Boolean) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (show) {
        // Focus comes first because the input method serves the focused view.
        requestFocus()
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } else {
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun MultiStateView.startLoading() {
    viewState = MultiStateView.VIEW_STATE_LOADING
}
