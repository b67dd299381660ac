/*
 * Pairs the cart goods being submitted with a total price held as a Long.
 */
package com.pririlix.goods.data.protocol

data class SubmitCartReq(
    val goodsList: List<CartGoods>,
    val totalPrice: Long
)
