/*
 * Holds one order as a value object: its goods list, total price and status, plus flat fields for
 * one goods item, the user and the category.
 */
package com.pririlix.order.data.protocol

/**
 * Only shipAddress, which may be null, and orderStatus can be reassigned after construction; the
 * generated equals, hashCode and copy cover all twenty constructor properties.
 */
data class Order(
    val id: Int,
    val payType: Int,
    var shipAddress: ShipAddress?,
    val totalPrice: Long,
    var orderStatus: Int,
    val orderGoodsList: List<OrderGoods>,
    val order_id: String,
    val order_status: Int,
    val goods_id: Int,
    val goods_name: String,
    val goods_brief: String,
    val goods_image: String,
    val now_price: Double,
    val userId: Int,
    val username: String,
    val nickname: String,
    val avatar: String,
    val cate_id: Int,
    val created_date: Long,
    val status: Int
)
