/*
 * Drives the order list fragment: loading a filtered list, plus the cancel, confirm and express
 * actions on one order. Every method has the same shape: return at once when checkNetWork() is
 * false; otherwise show loading, call OrderService and forward the single onNext value to the view
 * through excute, bound to the injected lifecycleProvider. DaggerOrderComponent builds it for
 * OrderFragment.
 */
package com.pririlix.order.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.order.data.protocol.GetOrderListReq
import com.pririlix.order.data.protocol.Order
import com.pririlix.order.presenter.view.OrderListView
import com.pririlix.order.service.OrderService

import javax.inject.Inject

/**
 * 订单列表 Presenter
 */
class OrderListPresenter @Inject constructor() : BasePresenter<OrderListView>() {

    @Inject
    lateinit var orderService: OrderService

    /**
     * roleStatus is 2 (seller) or 22 (buyer); orderStatus is the tab's status, 0 for all.
     */
    fun getOrderList(roleStatus: Int, orderStatus: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Both ints travel together in GetOrderListReq; a buyer's full list, for example, is
        // getOrderList(22, 0).
        orderService.getOrderList(GetOrderListReq(roleStatus, orderStatus))
            .excute(object : BaseSubscriber<MutableList<Order>?>(mView) {
                override fun onNext(t: MutableList<Order>?) {
                    mView.onGetOrderListResult(t)
                }
            }, lifecycleProvider)
    }

    /**
     * All three actions take the order id as a String and report only a Boolean.
     */
    fun cancelOrder(orderId: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderService.cancelOrder(orderId)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onCancelOrderResult(t)
                }
            }, lifecycleProvider)
    }

    /**
     * 确认收货
     */
    fun confirmOrder(orderId: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderService.confirmOrder(orderId)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onConfirmOrderResult(t)
                }
            }, lifecycleProvider)
    }

    /**
     * 发货
     */
    fun expressGoods(orderId: String) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderService.expressGoods(orderId)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onExpressOrderResult(t)
                }
            }, lifecycleProvider)
    }
}
