/*
 * Implements OrderService as a thin layer over OrderRepository. Each method passes its arguments
 * straight to the matching repository call and returns the resulting Observable after a conversion
 * step. There is no caching and no state beyond the injected repository.
 */
package com.pririlix.order.service.impl

import com.pririlix.base.ext.convert
import com.pririlix.base.ext.convertBoolean
import com.pririlix.order.data.protocol.GetOrderListReq
import com.pririlix.order.data.protocol.Order
import com.pririlix.order.data.repository.OrderRepository
import com.pririlix.order.service.OrderService
import javax.inject.Inject
import rx.Observable

/**
 * Forwards every call to OrderRepository; results are unwrapped by convert or convertBoolean.
 */
class OrderServiceImpl @Inject constructor() : OrderService {

    /**
     * Must be injected before any method runs, or the lateinit access throws.
     */
    @Inject
    lateinit var repository: OrderRepository

    /**
     * Submit, confirm, express and cancel all answer Boolean through convertBoolean; only the two
     * reads use convert.
     */
    override fun submitOrder(order: Order): Observable<Boolean> = repository.submitOrder(order).convertBoolean()

    override fun confirmOrder(orderId: String): Observable<Boolean> = repository.confirmOrder(orderId).convertBoolean()

    override fun getOrderById(orderId: Int): Observable<Order> = repository.getOrderById(orderId).convert()

    /**
     * The API answers a read-only List; it is copied into a MutableList for the view.
     */
    override fun getOrderList(getOrderListReq: GetOrderListReq): Observable<MutableList<Order>?> =
        repository.getOrderList(getOrderListReq.roleStatus, getOrderListReq.orderStatus).convert()
            .map<MutableList<Order>?> { it?.toMutableList() }

    override fun expressGoods(orderId: String): Observable<Boolean> = repository.expressGoods(orderId).convertBoolean()

    override fun cancelOrder(orderId: String): Observable<Boolean> = repository.cancelOrder(orderId).convertBoolean()
}
