package com.pririlix.order.data.protocol

import java.io.Serializable

/**
 * 收货地址
 * Serializable so it can travel in an Intent extra. shipIsDefault is 1 for the default address,
 * 0 otherwise.
 */
data class ShipAddress(
    val id: Int,
    var shipUserName: String,
    var shipUserMobile: String,
    var shipAddress: String,
    var shipIsDefault: Int
) : Serializable
