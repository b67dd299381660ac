/*
 * Holds one goods detail record as immutable Kotlin data classes. The outer class groups the
 * isFavorited flag, the user profile and account, the comment list, the image album, the extra
 * counters and the goods record. Each nested class models one of these parts. Nothing here
 * computes anything, so values are only built and then read.
 */
package com.pririlix.goods.data.protocol.detaildata

import java.util.ArrayList

/**
 * Both list fields are java.util.ArrayList, so their contents stay mutable even though the
 * references are val. The generated equals and hashCode compare the list elements.
 */
data class GoodsDetailData(
    val isFavorited:Boolean,
    val userInfo: UserInfo,
    val goodsComment: ArrayList<GoodsComment>,
    val goodsExtray: GoodsExtray,
    val goodsAlbum: ArrayList<GoodsImage>,
    val userAccount: UserAccount,
    val goods: Goods
) {
    /**
     * Only userId is required when constructing, and the three strings default to empty.
     */
    data class UserInfo(val nickname: String="", val mobile: String="", val avatar: String="", val userId: Int)
    /**
     * Province, city and area default to empty strings, but ownerLastViewtime has no default and
     * must always be passed.
     */
    data class GoodsExtray(
        val status: Int,
        val buyerId: Int,
        val province: String="",
        val city: String="",
        val area: String="",
        val locationX: Double,
        val locationY: Double,
        val commentCount: Int,
        val browseCount: Int,
        val favoriteCount: Int,
        val ownerLastViewtime: String
    )
    /**
     * Every field is required, since none has a default.
     */
    data class UserAccount(val userId: Int, val balance: Double, val points: Int, val exp: Int, val onsalegoods: Int, val sumdeal: Int)
    /**
     * Most string fields default to empty, but goodsContent does not. Integral is the only
     * nullable field, so callers reading it must handle null.
     */
    data class Goods(val goodsId: Int,
                     val cateId: Int,
                     val brandId: Int,
                     val goodsName: String="",
                     val goodsSn: String="",
                     val nowPrice: Double,
                     val originalPrice: Double,
                     val goodsImage: String="",
                     val goodsBrief: String="",
                     val goodsContent: String,
                     val goodsWeight: Int,
                     val stockQty: Int,
                     val metaKeywords: String="",
                     val metaDescription: String="",
                     val createdDate: Int,
                     val newarrival: Int,
                     val recommend: Int,
                     val bargain: Int,
                     val status: Int,
                     val integral: Int?,
                     val rebateIntegral: Int
    )
}
