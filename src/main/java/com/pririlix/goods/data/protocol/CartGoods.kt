package com.pririlix.goods.data.protocol

/**
 * One cart row. Prices are in fen (Long); goodsCount and isSelected change while the cart is edited.
 */
data class CartGoods(
    val id: Int,
    val goodsId: Int,
    val goodsDesc: String,
    val goodsIcon: String,
    val goodsPrice: Long,
    var goodsCount: Int,
    val goodsSku: String,
    var isSelected: Boolean
)
