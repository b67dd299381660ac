/*
 * Turns order operations into OrderApi calls, wrapping arguments wherever the API expects a
 * request object. DaggerOrderComponent supplies it to OrderServiceImpl through
 * OrderRepository_Factory. The class has no fields, so nothing carries over between calls.
 */
package com.pririlix.order.data.repository

import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.order.data.api.OrderApi
import com.pririlix.order.data.protocol.GetOrderByIdReq
import com.pririlix.order.data.protocol.Order
import com.pririlix.order.data.protocol.SubmitOrderReq
import javax.inject.Inject
import rx.Observable

/**
 * Each method builds an OrderApi from RetrofitFactory; nothing is sent until a caller subscribes.
 */
class OrderRepository @Inject constructor() {

    fun submitOrder(order: Order): Observable<BaseResp<String>> {
        // The Order is wrapped in SubmitOrderReq, whose only property is order.
        return RetrofitFactory.instance.create(OrderApi::class.java).submitOrder(SubmitOrderReq(order))
    }

    fun confirmOrder(orderId: String): Observable<BaseResp<String>> {
        // Confirm, express and cancel pass the id string straight to the API; only getOrderById
        // wraps an Int id, in GetOrderByIdReq.
        return RetrofitFactory.instance.create(OrderApi::class.java).confirmOrder(orderId)
    }

    fun getOrderById(orderId: Int): Observable<BaseResp<Order>> {
        return RetrofitFactory.instance.create(OrderApi::class.java).getOrderById(GetOrderByIdReq(orderId))
    }

    /**
     * roleStatus goes out as "status", orderStatus as "orderstatus".
     */
    fun getOrderList(roleStatus: Int, orderStatus: Int): Observable<BaseResp<List<Order>>> {
        return RetrofitFactory.instance.create(OrderApi::class.java).getOrderList(roleStatus, orderStatus)
    }

    fun expressGoods(orderId: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(OrderApi::class.java).expressGoods(orderId)
    }

    fun cancelOrder(orderId: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(OrderApi::class.java).cancelOrder(orderId)
    }
}
