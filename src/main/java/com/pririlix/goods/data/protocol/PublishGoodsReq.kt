/*
 * Holds a goods listing to publish: category, prices, text, images, region and coordinates.
 * goodsId is nullable, and Serializable lets the request travel in an Intent.
 */
package com.pririlix.goods.data.protocol

import java.io.Serializable

class PublishGoodsReq(
    val goodsId: Int?,
    val cateId: Int,
    val goodsName: String,
    val nowPrice: Double,
    val originalPrice: Double,
    val goodsImage: String,
    val goodsBrief: String, //摘要
    val goodsContent: String,
    val albumImage: String,
    val province: String,
    val city: String,
    val area: String,
    val locationX: Double,
    val locationY: Double,
    val localImages: List<String>
) : Serializable {
}
