/*
 * Loads and submits orders for the order confirm screen. DaggerOrderComponent builds it through
 * OrderConfirmPresenter_Factory, whose members injector receives the lifecycle, context and
 * OrderService providers, and hands it to OrderConfirmActivity on inject. Both methods stop
 * quietly when checkNetWork() is false; otherwise they show loading and pass the single onNext
 * value to the view.
 */
package com.pririlix.order.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.order.data.protocol.Order
import com.pririlix.order.presenter.view.OrderConfirmView
import com.pririlix.order.service.OrderService

import javax.inject.Inject

/**
 * 订单确认页 Presenter
 */
class OrderConfirmPresenter @Inject constructor() : BasePresenter<OrderConfirmView>() {

    @Inject
    lateinit var orderService: OrderService

    fun getOrderById(orderId: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        orderService.getOrderById(orderId)
            .excute(object : BaseSubscriber<Order>(mView) {
                override fun onNext(t: Order) {
                    mView.onGetOrderByIdResult(t)
                }
            }, lifecycleProvider)
    }

    /**
     * The order is sent as it is, with the ship address the screen set on it.
     */
    fun submitOrder(order: Order) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The result arrives as a Boolean, so the view gets a flag and not the order back.
        orderService.submitOrder(order)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onSubmitOrderResult(t)
                }
            }, lifecycleProvider)
    }
}
