/*
 * Immutable data holder for one goods item's description, icon, price, count and sku.
 */
package com.pririlix.goods.data.protocol

data class AddCartReq(
    val goodsId: Int,
    val goodsDesc: String,
    val goodsIcon: String,
    val goodsPrice: Long,
    val goodsCount: Int,
    val goodsSku: String
)
