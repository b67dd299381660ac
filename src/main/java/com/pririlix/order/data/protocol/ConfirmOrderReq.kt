package com.pririlix.order.data.protocol

/**
 * 确认订单请求
 */
data class ConfirmOrderReq (val orderId:Int)
