package com.pririlix.order.data.protocol

/**
 * 提交订单请求
 */
data class SubmitOrderReq(val order: Order)
