/*
 * Immutable record of one goods entry with user, location and price fields.
 */
package com.pririlix.goods.data.protocol

/**
 * Prices are Double here, unlike the Long price in AddCartReq.
 */
data class CollectionData(
    val goods_id: Int,
    val nickname: String,
    val username: String,
    val avatar: String,
    val province: String,
    val city: String,
    val area: String,
    val owner_last_viewtime: String,
    val now_price: Double,
    val original_price: Double,
    val albums: String,
    val goods_brief: String,
    val status: Int
)
