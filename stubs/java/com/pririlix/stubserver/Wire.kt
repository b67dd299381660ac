/*
 * Stand-in for the shop's REST server (not part of the app): the JSON shapes it answers with. Each
 * class has exactly the field names and types of the app's protocol class named in its comment,
 * and every non-null field of the app's class is filled.
 */
package com.pririlix.stubserver

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

private val DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

/** "yyyy-MM-dd HH:mm:ss" in the local time zone. */
fun dateText(millis: Long): String = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(DATE)

/** base BaseResp. */
class BaseResp(val state: Int, val message: String, val datas: Any?)

/** user UserInfo. */
class UserInfoJson(val user_id: Int, val avatar: String, val username: String, val nickname: String, val mobile: String,
                   val email: String, val sex: String, val sign: String, val balance: Double, val buyednum: Int,
                   val sellednum: Int, val points: Int, val isalipaysure: Int)

/** goods GoodsCategory. */
class CategoryJson(val cateId: Int, val cateName: String, val cateImage: String, val parentId: Int, val isSelected: Boolean,
                   val seq: Int, val metaKeywords: String, val metaDescription: String)

/** goods HomeGoodsData and its nested classes. */
class HomeGoodsJson(val goodsCate: Cate, val goodsCount: Count, val goodsAlbum: List<Album>, val goods: HomeGoods, val user: GoodsUser) {
    class Album(val id: Int, val goodsId: Int, val image: String)
    class GoodsUser(val userId: Int, val username: String, val password: String, val email: String, val mobile: String,
                    val avatar: String, val nickname: String, val status: Int, val emailStatus: Int, val mobileStatus: Int,
                    val token: String, val createTime: String, val upateTime: String, val jpushId: String?)
    class Cate(val cateName: String)
    class Count(val goodsId: Int, val userId: Int, val status: Int, val buyerId: Int?, val province: String, val city: String,
                val area: String, val locationX: Double, val locationY: Double, val commentCount: Int, val browseCount: Int,
                val favoriteCount: Int, val ownerLastViewtime: String)
    class HomeGoods(val goodsId: Int, val cateId: Int, val brandId: Int, val goodsName: String, val goodsSn: String,
                    val nowPrice: Double, val originalPrice: Double, val goodsImage: String, val goodsBrief: String,
                    val goodsContent: String, val goodsWeight: Int, val stockQty: Int, val metaKeywords: String,
                    val metaDescription: String, val createdDate: Long, val newarrival: Int, val recommend: Int,
                    val bargain: Int, val status: Int, val integral: String?, val rebateIntegral: Int)
}

/** goods GoodsDetailData (createdDate is an Int: seconds). */
class GoodsDetailJson(val isFavorited: Boolean, val userInfo: Seller, val goodsComment: List<CommentJson>, val goodsExtray: Extray,
                      val goodsAlbum: List<HomeGoodsJson.Album>, val userAccount: Account, val goods: DetailGoods) {
    class Seller(val nickname: String, val mobile: String, val avatar: String, val userId: Int)
    class Extray(val status: Int, val buyerId: Int, val province: String, val city: String, val area: String,
                 val locationX: Double, val locationY: Double, val commentCount: Int, val browseCount: Int,
                 val favoriteCount: Int, val ownerLastViewtime: String)
    class Account(val userId: Int, val balance: Double, val points: Int, val exp: Int, val onsalegoods: Int, val sumdeal: Int)
    class DetailGoods(val goodsId: Int, val cateId: Int, val brandId: Int, val goodsName: String, val goodsSn: String,
                      val nowPrice: Double, val originalPrice: Double, val goodsImage: String, val goodsBrief: String,
                      val goodsContent: String, val goodsWeight: Int, val stockQty: Int, val metaKeywords: String,
                      val metaDescription: String, val createdDate: Int, val newarrival: Int, val recommend: Int,
                      val bargain: Int, val status: Int, val integral: Int?, val rebateIntegral: Int)
}

/** goods GoodsComment (ids and time as Strings). */
class CommentJson(val id: String, val createTime: String, val goodsId: String, val user: User, val content: String) {
    class User(val userId: Int, val avatar: String, val nickname: String, val username: String, val status: Int)
}

/** goods CollectionData. */
class CollectionJson(val goods_id: Int, val nickname: String, val username: String, val avatar: String, val province: String,
                     val city: String, val area: String, val owner_last_viewtime: String, val now_price: Double,
                     val original_price: Double, val albums: String, val goods_brief: String, val status: Int)

/** goods MyPublishListData. */
class MyPublishJson(val goods_brief: String, val goods_image: String, val browse_count: Int, val favorite_count: Int,
                    val comment_count: Int, val goodstatus: Int, val goods_id: Int)

/** goods CartGoods. */
class CartGoodsJson(val id: Int, val goodsId: Int, val goodsDesc: String, val goodsIcon: String, val goodsPrice: Long,
                    val goodsCount: Int, val goodsSku: String, val isSelected: Boolean)

/** order ShipAddress. */
class ShipAddressJson(val id: Int, val shipUserName: String, val shipUserMobile: String, val shipAddress: String, val shipIsDefault: Int)

/** order OrderGoods. */
class OrderGoodsJson(val id: Int, val goodsId: Int, val goodsDesc: String, val goodsIcon: String, val goodsPrice: Long,
                     val goodsCount: Int, val goodsSku: String, val orderId: Int)

/**
 * order Order. userId/username/nickname/avatar are the other party (the seller for the buyer, the
 * buyer for the seller); now_price is the amount paid in yuan; created_date is in seconds.
 */
class OrderJson(val id: Int, val payType: Int, val shipAddress: ShipAddressJson?, val totalPrice: Long, val orderStatus: Int,
                val orderGoodsList: List<OrderGoodsJson>, val order_id: String, val order_status: Int, val goods_id: Int,
                val goods_name: String, val goods_brief: String, val goods_image: String, val now_price: Double,
                val userId: Int, val username: String, val nickname: String, val avatar: String, val cate_id: Int,
                val created_date: Long, val status: Int)

/** message Message. */
class MessageJson(val msgIcon: String, val msgTitle: String, val msgContent: String, val msgTime: String)

/** base UploadTokenResult. */
class UploadTokenJson(val domain: String, val key: List<String>, val token: String)

/** Builds the shapes above from the store (call while holding the store's lock). */
class Shapes(private val store: Store) {

    fun userInfo(u: User) = UserInfoJson(u.id, u.avatar, u.mobile, u.nickname, u.mobile, "", "", "", u.balance,
            store.deals(u.id, false), store.deals(u.id, true), u.points, u.isalipaysure)

    fun category(c: Category) = CategoryJson(c.id, c.name, "", c.parentId, false, c.seq, "", "")

    private fun album(g: Goods) = g.album.mapIndexed { i, url -> HomeGoodsJson.Album(g.id * 100 + i + 1, g.id, url) }

    private fun seller(g: Goods) = store.users[g.sellerId]!!

    fun homeGoods(g: Goods): HomeGoodsJson {
        val f = g.fields
        val u = seller(g)
        return HomeGoodsJson(
                HomeGoodsJson.Cate(store.categoryName(f.cateId)),
                HomeGoodsJson.Count(g.id, u.id, g.status, g.buyerId, f.province, f.city, f.area, f.locationX, f.locationY,
                        store.comments(g.id).size, g.browseCount, store.favoriteCount(g.id), dateText(u.lastSeen)),
                album(g),
                HomeGoodsJson.HomeGoods(g.id, f.cateId, 0, f.goodsName, "SN${g.id}", f.nowPrice, f.originalPrice, f.goodsImage,
                        f.goodsBrief, f.goodsContent, 0, 1, "", "", g.createdAt / 1000, 0, 0, 0, g.status, null, 0),
                HomeGoodsJson.GoodsUser(u.id, u.mobile, "", "", u.mobile, u.avatar, u.nickname, 1, 0, 1, "",
                        dateText(u.createdAt), dateText(u.updatedAt), null))
    }

    fun goodsDetail(g: Goods, caller: User?): GoodsDetailJson {
        val f = g.fields
        val u = seller(g)
        val comments = store.comments(g.id)
        return GoodsDetailJson(
                caller?.favorites?.contains(g.id) == true,
                GoodsDetailJson.Seller(u.nickname, u.mobile, u.avatar, u.id),
                comments.map { comment(it) },
                GoodsDetailJson.Extray(g.status, g.buyerId ?: 0, f.province, f.city, f.area, f.locationX, f.locationY,
                        comments.size, g.browseCount, store.favoriteCount(g.id), dateText(u.lastSeen)),
                album(g),
                GoodsDetailJson.Account(u.id, u.balance, u.points, 0, store.onSaleCount(u.id), store.deals(u.id, true)),
                GoodsDetailJson.DetailGoods(g.id, f.cateId, 0, f.goodsName, "SN${g.id}", f.nowPrice, f.originalPrice,
                        f.goodsImage, f.goodsBrief, f.goodsContent, 0, 1, "", "", (g.createdAt / 1000).toInt(), 0, 0, 0,
                        g.status, null, 0))
    }

    fun comment(c: Comment): CommentJson {
        val u = store.users[c.userId]!!
        return CommentJson(c.id.toString(), dateText(c.time), c.goodsId.toString(),
                CommentJson.User(u.id, u.avatar, u.nickname, u.mobile, 1), c.content)
    }

    fun collection(g: Goods): CollectionJson {
        val f = g.fields
        val u = seller(g)
        return CollectionJson(g.id, u.nickname, u.mobile, u.avatar, f.province, f.city, f.area, dateText(u.lastSeen),
                f.nowPrice, f.originalPrice, g.album.joinToString(","), f.goodsBrief, g.status)
    }

    fun myPublish(g: Goods) = MyPublishJson(g.fields.goodsBrief, g.fields.goodsImage, g.browseCount,
            store.favoriteCount(g.id), store.comments(g.id).size, g.status, g.id)

    fun cartGoods(c: CartItem) = CartGoodsJson(c.id, c.goodsId, c.desc, c.icon, c.price, c.count, c.sku, false)

    fun address(a: Address) = ShipAddressJson(a.id, a.name, a.mobile, a.address, a.isDefault)

    fun order(o: Order, caller: User): OrderJson {
        val other = store.users[if (caller.id == o.buyerId) o.sellerId else o.buyerId]!!
        val first = o.items[0]
        val g = store.goods[first.goodsId]
        return OrderJson(o.id, 0, o.ship?.let { address(it) }, o.totalPrice, o.status,
                o.items.map { OrderGoodsJson(it.id, it.goodsId, it.desc, it.icon, it.price, it.count, it.sku, o.id) },
                o.id.toString(), o.status, first.goodsId, g?.fields?.goodsName ?: first.desc, g?.fields?.goodsBrief ?: first.desc,
                first.icon.ifEmpty { g?.fields?.goodsImage ?: "" },
                o.totalPrice / 100.0, other.id, other.mobile, other.nickname, other.avatar, o.cateId,
                o.createdAt / 1000, o.status)
    }

    fun message(m: Message) = MessageJson(m.icon, m.title, m.content, dateText(m.time))
}
