/*
 * Drives the cash register's two network steps: getPaySign fetches the order string the view pays
 * with, and payOrder reports the payment. Results reach the view's callbacks.
 */
package com.pririlix.pay.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.pay.presenter.view.PayView
import com.pririlix.pay.service.PayService
import javax.inject.Inject

class PayPresenter @Inject constructor() : BasePresenter<PayView>() {

    @Inject
    lateinit var payService: PayService

    /**
     * Gets the Alipay order string for the order; totalPrice is in fen.
     */
    fun getPaySign(orderId: Int, totalPrice: Long) {
        // With no network the call returns silently and no loading indicator is shown.
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Bound to lifecycleProvider, which the injector sets along with payService; errors are
        // left to BaseSubscriber.
        payService.getPaySign(orderId, totalPrice).excute(object : BaseSubscriber<String>(mView) {
            override fun onNext(t: String) {
                mView.onGetSignResult(t)
            }
        }, lifecycleProvider)
    }

    /**
     * Tells the server the order was paid.
     */
    fun payOrder(orderId: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        payService.payOrder(orderId).excute(object : BaseSubscriber<Boolean>(mView) {
            override fun onNext(t: Boolean) {
                mView.onPayOrderResult(t)
            }
        }, lifecycleProvider)
    }
}
