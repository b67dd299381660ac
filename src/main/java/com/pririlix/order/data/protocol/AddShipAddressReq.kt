package com.pririlix.order.data.protocol

/**
 * 添加收货地址请求
 */
data class AddShipAddressReq (val shipUserName: String,val shipUserMobile: String,val shipAddress: String)
