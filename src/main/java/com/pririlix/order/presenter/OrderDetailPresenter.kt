/*
 * Fetches one order for the order detail screen. Unless checkNetWork() is false, it shows loading,
 * requests the order by id from OrderService and passes the Order from onNext to the view.
 * DaggerOrderComponent builds it for OrderDetailActivity, with
 * OrderDetailPresenter_MembersInjector setting orderService.
 */
package com.pririlix.order.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.order.data.protocol.Order
import com.pririlix.order.presenter.view.OrderDetailView
import com.pririlix.order.service.OrderService

import javax.inject.Inject

/**
 * 订单详情页 Presenter
 */
class OrderDetailPresenter @Inject constructor() : BasePresenter<OrderDetailView>() {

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
}
