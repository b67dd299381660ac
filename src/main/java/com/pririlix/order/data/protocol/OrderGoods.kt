package com.pririlix.order.data.protocol

/**
 * 订单中的商品
 * goodsPrice is in fen.
 */
data class OrderGoods(
    val id: Int,
    val goodsId: Int,
    val goodsDesc: String,
    val goodsIcon: String,
    val goodsPrice: Long,
    val goodsCount: Int,
    val goodsSku: String,
    val orderId: Int
)
