package com.pririlix.order.data.protocol

/**
 * 获取订单详情请求
 */
data class GetOrderByIdReq(val orderId: Int)
