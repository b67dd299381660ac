/*
 * Groups the five records that describe one listed item: its category name, its counters and
 * location, its image album, its base details and its publisher's account. All are plain classes
 * rather than data classes, so instances compare by identity and have no copy or generated
 * toString. Every property is read-only, and only the fields marked with ? may be null.
 */
package com.pririlix.goods.data.protocol

/**
 * goodsAlbum is typed as the mutable ArrayList rather than List, so a holder can add or remove
 * images, while each of the other four properties holds a single object. The nested classes are
 * not inner, so they can be built without a HomeGoodsData instance.
 */
class HomeGoodsData(
    val goodsCate: GoodsCate,
    val goodsCount: GoodsCount,
    val goodsAlbum: ArrayList<GoodsAlbum>,
    val goods: Goods,
    val user: GoodsUser
) {

    /**
     * Each album image carries its own id and a goodsId, so an entry can still be matched to an
     * item once it is separated from its parent.
     */
    class GoodsAlbum(
        val id: Int,
        val goodsId: Int,
        val image: String
    )

    // 发布者相关信息
    class GoodsUser(
        val userId: Int,
        val username: String,
        val password: String,
        val email: String,
        val mobile: String,
        val avatar: String,
        val nickname: String,
        val status: Int,
        val emailStatus: Int,
        val mobileStatus: Int,
        val token: String,
        val createTime: String,
        val upateTime: String,
        val jpushId: String?
    )

    // 宝贝所属的分类
    class GoodsCate(
        val cateName: String
    )

    // 宝贝的个数信息记录
    class GoodsCount(
        val goodsId: Int,
        val userId: Int,
        val status: Int,
        val buyerId: Int?,
        val province: String,
        val city: String,
        val area: String,
        val locationX: Double,
        val locationY: Double,
        val commentCount: Int,
        val browseCount: Int,
        val favoriteCount: Int,
        val ownerLastViewtime: String
    )

    // 宝贝的基本信息
    class Goods(
        val goodsId: Int,
        val cateId: Int,
        val brandId: Int,
        val goodsName: String,
        val goodsSn: String,
        val nowPrice: Double,
        val originalPrice: Double,
        val goodsImage: String,
        val goodsBrief: String,
        val goodsContent: String,
        val goodsWeight: Int,
        val stockQty: Int,
        val metaKeywords: String,
        val metaDescription: String,
        val createdDate: Long,
        val newarrival: Int,
        val recommend: Int,
        val bargain: Int,
        val status: Int,
        val integral: String?,
        val rebateIntegral: Int
    )
}
