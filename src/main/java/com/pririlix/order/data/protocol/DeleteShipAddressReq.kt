package com.pririlix.order.data.protocol

/**
 * 删除收货地址请求
 */
data class DeleteShipAddressReq (val id: Int)
