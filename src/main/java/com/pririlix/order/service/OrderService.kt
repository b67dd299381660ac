package com.pririlix.order.service

import com.pririlix.order.data.protocol.GetOrderListReq
import com.pririlix.order.data.protocol.Order
import rx.Observable

/**
 * 描述：订单接口
 */
interface OrderService {

    //提交订单
    fun submitOrder(order:Order):Observable<Boolean>

    //确认订单
    fun confirmOrder(orderId:String):Observable<Boolean>
    //根据id查询订单
    fun getOrderById(orderId:Int):Observable<Order>
    //获取用户订单列表
    fun getOrderList(getOrderListReq: GetOrderListReq):Observable<MutableList<Order>?>
    //发货
    fun expressGoods(orderId:String):Observable<Boolean>
    //取消订单
    fun cancelOrder(orderId:String):Observable<Boolean>
}
