package com.pririlix.order.data.protocol

/**
 * 取消订单请求
 */
data class CancelOrderReq (val orderId: Int)
