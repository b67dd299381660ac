/*
 * One list row with an item's brief, image, browse, favorite and comment counts, status and id,
 * all named in snake_case.
 */
package com.pririlix.goods.data.protocol

data class MyPublishListData(
    val goods_brief: String,
    val goods_image: String,
    val browse_count: Int,
    val favorite_count: Int,
    val comment_count: Int,
    val goodstatus: Int,
    val goods_id: Int
)
