/*
 * Stand-in for the shop's REST server (not part of the app): the in-memory store and the rules
 * behind every endpoint. Every public function is synchronized on the store, so tests may call it
 * while the server runs. Times are epoch milliseconds; ids count from 1 per kind.
 */
package com.pririlix.stubserver

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID

/** A refused request; its message becomes the envelope's message (state 1). */
class Fail(message: String) : RuntimeException(message)

class User(val id: Int, var mobile: String, var password: String, var nickname: String, val createdAt: Long) {
    var avatar = ""
    var updatedAt = createdAt
    /** Time of this user's last request with a token (the goods' "owner last view time"). */
    var lastSeen = createdAt
    /** Wallet balance in yuan, points, and Alipay certification (1 certified); a new account has 0. */
    var balance = 0.0
    var points = 0
    var isalipaysure = 0
    /** Favourite goods ids, oldest first. */
    val favorites = LinkedHashSet<Int>()
}

class Category(val id: Int, val name: String, val parentId: Int, val seq: Int)

/** The 13 fields of shop/createGoods and shop/preReleaseGood, goodsId aside. */
data class GoodsFields(
    val cateId: Int, val goodsName: String, val nowPrice: Double, val originalPrice: Double,
    val goodsImage: String, val goodsBrief: String, val goodsContent: String, val albumImage: String,
    val province: String, val city: String, val area: String, val locationX: Double, val locationY: Double
)

class Goods(val id: Int, val sellerId: Int, val createdAt: Long) {
    var status = DRAFT
    lateinit var fields: GoodsFields
    /** Album image URLs: the non-empty parts of albumImage, in the order sent. */
    var album = listOf<String>()
    var browseCount = 0
    var buyerId: Int? = null

    companion object {
        const val SELLING = 1
        const val OFF = -2
        const val DRAFT = 0
    }
}

class Comment(val id: Int, val goodsId: Int, val userId: Int, val content: String, val time: Long)

class CartItem(val id: Int, val userId: Int, val goodsId: Int, val desc: String, val icon: String,
               val price: Long, var count: Int, val sku: String)

class OrderItem(val id: Int, val goodsId: Int, val desc: String, val icon: String, val price: Long,
                val count: Int, val sku: String)

class Address(val id: Int, val userId: Int, var name: String, var mobile: String, var address: String, var isDefault: Int)

class Order(val id: Int, val buyerId: Int, val sellerId: Int, val items: List<OrderItem>, val totalPrice: Long,
            val cateId: Int, val createdAt: Long) {
    var status = WAIT_PAY
    /** Copy of the address sent with order/submitOrder. */
    var ship: Address? = null

    companion object {
        const val WAIT_PAY = 1
        const val WAIT_SHIP = 2
        const val WAIT_CONFIRM = 3
        const val DONE = 4
    }
}

class Message(val icon: String, val title: String, val content: String, val time: Long)

class Store {
    private val random = SecureRandom()
    private val counters = HashMap<String, Int>()
    private fun next(kind: String): Int = (counters[kind] ?: 0).plus(1).also { counters[kind] = it }
    private fun now() = System.currentTimeMillis()

    val users = LinkedHashMap<Int, User>()
    private val categories = ArrayList<Category>()
    val goods = LinkedHashMap<Int, Goods>()
    private val comments = ArrayList<Comment>()
    private val cart = ArrayList<CartItem>()
    val orders = LinkedHashMap<Int, Order>()
    private val addresses = ArrayList<Address>()
    private val messages = HashMap<Int, MutableList<Message>>()
    private val tokens = HashMap<String, Int>()
    private val codes = HashMap<String, String>()      // mobile -> code not used yet
    private val lastCodes = HashMap<String, String>()  // mobile -> last code sent, kept for tests
    private val uploadGrants = HashMap<String, MutableSet<String>>() // upload token -> its keys
    private val files = HashMap<String, ByteArray>()

    init {
        // Root categories (parent id 0), "全部" first, then a few children.
        listOf("全部", "数码", "服装", "图书", "家居").forEachIndexed { i, name -> category(name, 0, i) }
        listOf("手机" to 2, "电脑" to 2, "男装" to 3, "女装" to 3, "小说" to 4, "教材" to 4, "家具" to 5)
                .forEachIndexed { i, (name, parent) -> category(name, parent, i) }
    }

    private fun category(name: String, parentId: Int, seq: Int) {
        categories.add(Category(next("category"), name, parentId, seq))
    }

    // ---------------------------------------------------------------- users

    @Synchronized fun sendCode(mobile: String) {
        checkMobile(mobile)
        val code = (100000 + random.nextInt(900000)).toString()
        codes[mobile] = code
        lastCodes[mobile] = code
        println("[StubServer] SMS code for $mobile: $code")
    }

    /** The last SMS code sent to [mobile], used or not. */
    @Synchronized fun lastCode(mobile: String): String? = lastCodes[mobile]

    /** Accepts [code] if it is the unused code of [mobile]; it is then used up. */
    private fun useCode(code: String, mobile: String) {
        if (code.isEmpty() || codes[mobile] != code) throw Fail("验证码错误")
        codes.remove(mobile)
    }

    private fun checkMobile(mobile: String) {
        if (!Regex("1\\d{10}").matches(mobile)) throw Fail("手机号格式不正确")
    }

    private fun userByMobile(mobile: String): User? = users.values.firstOrNull { it.mobile == mobile }

    @Synchronized fun register(mobile: String, password: String, code: String): User {
        checkMobile(mobile)
        if (password.isEmpty()) throw Fail("密码不能为空")
        if (userByMobile(mobile) != null) throw Fail("该手机号已注册")
        useCode(code, mobile)
        val user = User(next("user"), mobile, password, "用户" + mobile.takeLast(4), now())
        users[user.id] = user
        notify(user.id, "", "欢迎加入", "欢迎你，${user.nickname}！注册成功。")
        return user
    }

    /** A new token for [user]; earlier tokens stay valid. */
    @Synchronized fun newToken(user: User): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        user.lastSeen = now()
        return token
    }

    @Synchronized fun login(mobile: String, password: String): String {
        val user = userByMobile(mobile) ?: throw Fail("用户不存在")
        if (user.password != password) throw Fail("密码错误")
        return newToken(user)
    }

    @Synchronized fun loginByCode(mobile: String, code: String): String {
        val user = userByMobile(mobile) ?: throw Fail("用户不存在")
        useCode(code, mobile)
        return newToken(user)
    }

    /** The user owning [token] (marked as seen now), or null. */
    @Synchronized fun caller(token: String?): User? {
        val user = users[tokens[token ?: return null] ?: return null] ?: return null
        user.lastSeen = now()
        return user
    }

    @Synchronized fun resetPassword(mobile: String, password: String, code: String) {
        val user = userByMobile(mobile) ?: throw Fail("用户不存在")
        if (password.isEmpty()) throw Fail("密码不能为空")
        useCode(code, mobile)
        user.password = password
        user.updatedAt = now()
    }

    /** The code has to be one sent to the old number (ResetPhoneNumActivity sends it there). */
    @Synchronized fun changeMobile(user: User, oldMobile: String, newMobile: String, code: String) {
        if (oldMobile != user.mobile) throw Fail("原手机号不正确")
        checkMobile(newMobile)
        if (userByMobile(newMobile) != null) throw Fail("该手机号已注册")
        useCode(code, oldMobile)
        user.mobile = newMobile
        user.updatedAt = now()
    }

    @Synchronized fun setNickname(user: User, nickname: String) {
        if (nickname.isBlank()) throw Fail("昵称不能为空")
        user.nickname = nickname.trim()
        user.updatedAt = now()
    }

    @Synchronized fun setAvatar(user: User, url: String) {
        if (url.isBlank()) throw Fail("头像地址不能为空")
        user.avatar = url
        user.updatedAt = now()
    }

    /** Orders of [userId] that were paid, as seller ([asSeller]) or buyer. */
    @Synchronized fun deals(userId: Int, asSeller: Boolean): Int = orders.values.count {
        it.status >= Order.WAIT_SHIP && (if (asSeller) it.sellerId else it.buyerId) == userId
    }

    // ---------------------------------------------------------------- categories and goods

    @Synchronized fun categories(parentId: Int): List<Category> =
            categories.filter { it.parentId == parentId }.sortedBy { it.seq }

    @Synchronized fun categoryName(id: Int): String = categories.firstOrNull { it.id == id }?.name ?: ""

    /** Creates ([goodsId] null) or updates the caller's own goods; a draft gets status 0, else 1. */
    @Synchronized fun saveGoods(user: User, goodsId: Int?, draft: Boolean, f: GoodsFields): Goods {
        if (categories.none { it.id == f.cateId }) throw Fail("分类不存在")
        if (!draft && f.goodsName.isBlank()) throw Fail("请填写商品标题")
        if (f.nowPrice < 0 || f.originalPrice < 0) throw Fail("价格不能为负")
        val item = if (goodsId == null) Goods(next("goods"), user.id, now()).also { goods[it.id] = it }
                   else ownGoods(user, goodsId)
        item.fields = f
        item.album = f.albumImage.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        item.status = if (draft) Goods.DRAFT else Goods.SELLING
        return item
    }

    private fun ownGoods(user: User, id: Int): Goods {
        val item = goods[id] ?: throw Fail("商品不存在")
        if (item.sellerId != user.id) throw Fail("不是你发布的商品")
        return item
    }

    @Synchronized fun goods(id: Int): Goods = goods[id] ?: throw Fail("商品不存在")

    /** Goods on sale in [cid] or its children (cid 0 or "全部" = all), matching [keyword], 10 a page, newest first. */
    @Synchronized fun goodsList(cid: Int, keyword: String?, page: Int): List<Goods> {
        val all = cid == 0 || categoryName(cid) == "全部"
        val cids = categories.filter { it.id == cid || it.parentId == cid }.map { it.id }.toSet()
        val key = keyword?.trim().orEmpty()
        return goods.values.reversed()
                .filter { it.status == Goods.SELLING && (all || it.fields.cateId in cids) }
                .filter { key.isEmpty() || it.fields.goodsName.contains(key, true) || it.fields.goodsBrief.contains(key, true) }
                .drop((page - 1) * 10).take(10)
    }

    /** One detail view: counts the visit. */
    @Synchronized fun viewGoods(id: Int): Goods = goods(id).also { it.browseCount++ }

    @Synchronized fun comments(goodsId: Int): List<Comment> = comments.filter { it.goodsId == goodsId }

    @Synchronized fun favoriteCount(goodsId: Int): Int = users.values.count { goodsId in it.favorites }

    @Synchronized fun onSaleCount(userId: Int): Int = goods.values.count { it.sellerId == userId && it.status == Goods.SELLING }

    /** Toggles the favourite and returns the new state. */
    @Synchronized fun toggleFavorite(user: User, goodsId: Int): Boolean {
        goods(goodsId)
        return if (user.favorites.remove(goodsId)) false else user.favorites.add(goodsId)
    }

    /** status 1: favourites still on sale, 2: the others; latest favourite first. */
    @Synchronized fun favorites(user: User, status: Int): List<Goods> {
        if (status != 1 && status != 2) throw Fail("status 只能是 1 或 2")
        return user.favorites.reversed().mapNotNull { goods[it] }
                .filter { (it.status == Goods.SELLING) == (status == 1) }
    }

    /** The caller's goods with [status] (1 selling, -2 dropped off, 0 drafts), newest first. */
    @Synchronized fun myGoods(user: User, status: Int): List<Goods> {
        if (status != Goods.SELLING && status != Goods.OFF && status != Goods.DRAFT) throw Fail("goodstatus 无效")
        return goods.values.reversed().filter { it.sellerId == user.id && it.status == status }
    }

    /** type 1 drops selling goods off; type 0 deletes them, whatever their status. [ids] is comma separated. */
    @Synchronized fun dropOrDelete(user: User, ids: String, type: Int) {
        if (type != 0 && type != 1) throw Fail("type 只能是 0 或 1")
        val list = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }
                .map { it.toIntOrNull() ?: throw Fail("ids 无效") }
        if (list.isEmpty()) throw Fail("请选择商品")
        val items = list.map { ownGoods(user, it) }
        if (type == 1) {
            if (items.any { it.status != Goods.SELLING }) throw Fail("商品不在售")
            items.forEach { it.status = Goods.OFF }
        } else {
            items.forEach { item ->
                goods.remove(item.id)
                comments.removeAll { it.goodsId == item.id }
                cart.removeAll { it.goodsId == item.id }
                users.values.forEach { it.favorites.remove(item.id) }
            }
        }
    }

    @Synchronized fun comment(user: User, goodsId: Int, content: String): Comment {
        val item = goods(goodsId)
        if (content.isBlank()) throw Fail("评论内容不能为空")
        val comment = Comment(next("comment"), goodsId, user.id, content.trim(), now())
        comments.add(comment)
        if (item.sellerId != user.id) {
            notify(item.sellerId, user.avatar, "新评论", "${user.nickname} 评论了你的宝贝「${item.fields.goodsName}」：${comment.content}")
        }
        return comment
    }

    // ---------------------------------------------------------------- cart

    @Synchronized fun cartOf(user: User): List<CartItem> = cart.filter { it.userId == user.id }

    /** Adds goods to the cart (same goods and sku add up); returns the number of cart entries. */
    @Synchronized fun addCart(user: User, goodsId: Int, desc: String, icon: String, price: Long, count: Int, sku: String): Int {
        goods(goodsId)
        if (count < 1 || price < 0) throw Fail("数量或价格无效")
        val same = cart.firstOrNull { it.userId == user.id && it.goodsId == goodsId && it.sku == sku }
        if (same != null) same.count += count
        else cart.add(CartItem(next("cart"), user.id, goodsId, desc, icon, price, count, sku))
        return cartOf(user).size
    }

    @Synchronized fun deleteCart(user: User, ids: List<Int>) {
        if (ids.isEmpty()) throw Fail("请选择商品")
        if (!cart.removeAll { it.userId == user.id && it.id in ids }) throw Fail("购物车商品不存在")
    }

    /**
     * Makes an order (wait-pay) of the cart entries [counts] (cart id to count), which all have to be
     * on sale from one seller other than the caller; removes them from the cart.
     */
    @Synchronized fun submitCart(user: User, counts: Map<Int, Int>): Order {
        if (counts.isEmpty()) throw Fail("请选择商品")
        val entries = counts.keys.map { id -> cart.firstOrNull { it.id == id && it.userId == user.id } ?: throw Fail("购物车商品不存在") }
        val items = entries.map { goods[it.goodsId] ?: throw Fail("商品不存在") }
        if (items.any { it.status != Goods.SELLING }) throw Fail("商品已下架")
        val sellerId = items[0].sellerId
        if (items.any { it.sellerId != sellerId }) throw Fail("请分别结算不同卖家的商品")
        if (sellerId == user.id) throw Fail("不能购买自己的商品")
        val orderId = next("order")
        val lines = entries.map { e ->
            val count = counts[e.id]!!
            if (count < 1) throw Fail("数量无效")
            OrderItem(next("orderGoods"), e.goodsId, e.desc, e.icon, e.price, count, e.sku)
        }
        val order = Order(orderId, user.id, sellerId, lines, lines.sumOf { it.price * it.count }, items[0].fields.cateId, now())
        orders[orderId] = order
        cart.removeAll(entries)
        return order
    }

    // ---------------------------------------------------------------- orders

    /** role 2: orders the caller sells, 22: orders the caller buys; status 0 or -1 = all; newest first. */
    @Synchronized fun ordersOf(user: User, role: Int, status: Int): List<Order> {
        if (role != 2 && role != 22) throw Fail("status 只能是 2 或 22")
        return orders.values.reversed().filter { (if (role == 2) it.sellerId else it.buyerId) == user.id }
                .filter { status == 0 || status == -1 || it.status == status }
    }

    /** An order of which the caller is buyer or seller. */
    @Synchronized fun orderFor(user: User, id: Int): Order {
        val order = orders[id] ?: throw Fail("订单不存在")
        if (order.buyerId != user.id && order.sellerId != user.id) throw Fail("订单不存在")
        return order
    }

    private fun buyersOrder(user: User, id: Int, status: Int): Order {
        val order = orderFor(user, id)
        if (order.buyerId != user.id) throw Fail("只有买家可以操作")
        if (order.status != status) throw Fail("订单状态不允许此操作")
        return order
    }

    /** Copies the address sent with the order into it (the order stays wait-pay). */
    @Synchronized fun submitOrder(user: User, id: Int, ship: Address) {
        val order = buyersOrder(user, id, Order.WAIT_PAY)
        if (ship.name.isBlank() || ship.mobile.isBlank() || ship.address.isBlank()) throw Fail("请选择收货地址")
        order.ship = ship
    }

    /** For tests: the status of order [id] (null once cancelled or unknown). */
    @Synchronized fun orderStatus(id: Int): Int? = orders[id]?.status

    /** Either party cancels a wait-pay order; it is removed. */
    @Synchronized fun cancelOrder(user: User, id: Int) {
        val order = orderFor(user, id)
        if (order.status != Order.WAIT_PAY) throw Fail("只能取消待付款的订单")
        orders.remove(id)
        val other = if (user.id == order.buyerId) order.sellerId else order.buyerId
        notify(other, order.items[0].icon, "订单已取消", "订单 ${order.id} 已被取消")
    }

    /** The Alipay-style order string for a wait-pay order of the caller. */
    @Synchronized fun paySign(user: User, id: Int, totalPrice: Long): String {
        val order = buyersOrder(user, id, Order.WAIT_PAY)
        if (totalPrice != order.totalPrice) throw Fail("订单金额不符")
        val subject = java.net.URLEncoder.encode(order.items[0].desc, "UTF-8")
        return "app_id=stub&out_trade_no=${order.id}&total_amount=${yuan(order.totalPrice)}&subject=$subject"
    }

    @Synchronized fun pay(user: User, id: Int) {
        val order = buyersOrder(user, id, Order.WAIT_PAY)
        order.status = Order.WAIT_SHIP
        order.items.forEach { goods[it.goodsId]?.buyerId = user.id }
        notify(order.sellerId, order.items[0].icon, "买家已付款", "订单 ${order.id} 已付款 ¥${yuan(order.totalPrice)}，请尽快发货")
    }

    @Synchronized fun ship(user: User, id: Int) {
        val order = orderFor(user, id)
        if (order.sellerId != user.id) throw Fail("只有卖家可以发货")
        if (order.status != Order.WAIT_SHIP) throw Fail("订单状态不允许此操作")
        order.status = Order.WAIT_CONFIRM
        notify(order.buyerId, order.items[0].icon, "卖家已发货", "订单 ${order.id} 已发货，请注意查收")
    }

    @Synchronized fun confirmReceipt(user: User, id: Int) {
        val order = buyersOrder(user, id, Order.WAIT_CONFIRM)
        order.status = Order.DONE
        notify(order.sellerId, order.items[0].icon, "交易成功", "买家已确认收货，订单 ${order.id} 交易成功")
    }

    // ---------------------------------------------------------------- ship addresses

    @Synchronized fun addressesOf(user: User): List<Address> = addresses.filter { it.userId == user.id }

    @Synchronized fun addAddress(user: User, name: String, mobile: String, address: String) {
        if (name.isBlank() || mobile.isBlank() || address.isBlank()) throw Fail("请填写完整的收货信息")
        addresses.add(Address(next("address"), user.id, name, mobile, address, 0))
    }

    /** Edits an address; making it the default clears the others'. */
    @Synchronized fun modifyAddress(user: User, id: Int, name: String, mobile: String, address: String, isDefault: Int) {
        val a = addressesOf(user).firstOrNull { it.id == id } ?: throw Fail("地址不存在")
        if (name.isBlank() || mobile.isBlank() || address.isBlank()) throw Fail("请填写完整的收货信息")
        if (isDefault == 1) addressesOf(user).forEach { it.isDefault = 0 }
        a.name = name; a.mobile = mobile; a.address = address; a.isDefault = if (isDefault == 1) 1 else 0
    }

    @Synchronized fun deleteAddress(user: User, id: Int) {
        if (!addresses.removeAll { it.userId == user.id && it.id == id }) throw Fail("地址不存在")
    }

    // ---------------------------------------------------------------- messages

    private fun notify(userId: Int, icon: String, title: String, content: String) {
        messages.getOrPut(userId) { ArrayList() }.add(Message(icon, title, content, now()))
    }

    /** Newest first. */
    @Synchronized fun messagesOf(user: User): List<Message> = messages[user.id].orEmpty().reversed()

    // ---------------------------------------------------------------- uploads

    /** A fresh upload token with [keynum] keys "u<userId>/<uuid>.jpg". */
    @Synchronized fun grantUpload(user: User, keynum: Int): Pair<String, List<String>> {
        val keys = List(keynum) { "u${user.id}/${UUID.randomUUID()}.jpg" }
        val token = UUID.randomUUID().toString().replace("-", "")
        uploadGrants[token] = keys.toMutableSet()
        return token to keys
    }

    /** Stores an upload and returns its SHA-1 (hex), or null when [token] does not grant [key]. */
    @Synchronized fun upload(key: String, token: String, bytes: ByteArray): String? {
        if (uploadGrants[token]?.contains(key) != true) return null
        files[key] = bytes
        return MessageDigest.getInstance("SHA-1").digest(bytes).joinToString("") { "%02x".format(it) }
    }

    @Synchronized fun file(key: String): ByteArray? = files[key]

    companion object {
        fun yuan(fen: Long): String = "%d.%02d".format(fen / 100, fen % 100)
    }
}
