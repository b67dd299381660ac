/*
 * Callbacks through which PayPresenter hands its results to the cash register screen, on top of
 * BaseView, which supplies showLoading.
 */
package com.pririlix.pay.presenter.view

import com.pririlix.base.presenter.view.BaseView

interface PayView : BaseView {

    /**
     * Receives the Alipay order string to pay with.
     */
    fun onGetSignResult(result: String)

    /**
     * Receives whether the server marked the order paid.
     */
    fun onPayOrderResult(result: Boolean)
}
