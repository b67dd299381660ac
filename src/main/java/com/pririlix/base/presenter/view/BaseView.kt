/*
 * The view contract that presenters and BaseSubscriber call, implemented by BaseMvpActivity and
 * BaseMvpFragment.
 */
package com.pririlix.base.presenter.view

/**
 * What every screen offers its presenter: a loading state and a way to show an error text.
 */
interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun onError(text: String)
}
