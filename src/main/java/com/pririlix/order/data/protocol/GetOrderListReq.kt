package com.pririlix.order.data.protocol

/**
 * 获取订单列表请求
 */
data class GetOrderListReq(val roleStatus:Int,val orderStatus:Int)
