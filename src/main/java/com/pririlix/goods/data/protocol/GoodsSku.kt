/*
 * Immutable data class that pairs an id and title with a list of strings.
 */
package com.pririlix.goods.data.protocol

data class GoodsSku(
    val id: Int,
    val skuTitle: String,
    val skuContent: List<String>
)
