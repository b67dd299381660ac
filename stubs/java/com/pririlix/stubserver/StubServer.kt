/*
 * Stand-in for the shop's REST server (not part of the app): an HTTP server on 127.0.0.1 serving
 * every endpoint of the app's Retrofit interfaces plus the upload-token, upload, file, ship-address
 * and pay endpoints, over the in-memory Store. Answers are {"state":0,"message":"ok","datas":...};
 * a refused request answers state 1 with a readable message. The caller is the user whose token
 * is in the request header "token".
 *
 * Run alone: java -cp <classes>:<kotlin-stdlib>:<gson> com.pririlix.stubserver.StubServer [port]
 * In tests: StubServer(8080).start(); smsCode(mobile) reads the last SMS code sent.
 */
package com.pririlix.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class StubServer(private val requestedPort: Int = 8080) {

    /** The data behind the server; tests may read or seed it (its public functions are synchronized). */
    val store = Store()
    private val shapes = Shapes(store)
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = HashMap<String, (Call) -> Any>()

    /** The last SMS code sent to [mobile], or null. */
    fun smsCode(mobile: String): String? = store.lastCode(mobile)

    fun start(): StubServer {
        val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
        http.createContext("/") { handle(it) }
        http.executor = pool
        http.start()
        return this
    }

    /** One request: its query and form parameters, raw body and caller. */
    inner class Call(val exchange: HttpExchange, private val params: Map<String, String>, val body: ByteArray) {
        val caller: User? = store.caller(exchange.requestHeaders.getFirst("token")?.takeIf { it.isNotEmpty() })

        fun user(): User = caller ?: throw Fail("请先登录")
        fun opt(name: String): String? = params[name]
        fun str(name: String): String = params[name] ?: throw Fail("缺少参数 $name")
        fun int(name: String): Int = str(name).trim().toIntOrNull() ?: throw Fail("参数 $name 无效")
        fun long(name: String): Long = str(name).trim().toLongOrNull() ?: throw Fail("参数 $name 无效")
        fun double(name: String): Double = str(name).trim().toDoubleOrNull() ?: throw Fail("参数 $name 无效")
        fun json(): JsonObject = try {
            gson.fromJson(String(body, Charsets.UTF_8), JsonObject::class.java)
        } catch (e: Exception) {
            null
        } ?: throw Fail("请求体无效")
    }

    private fun JsonObject.field(name: String): JsonElement =
            get(name)?.takeIf { !it.isJsonNull } ?: throw Fail("缺少字段 $name")
    private fun JsonObject.int(name: String): Int =
            try { field(name).asInt } catch (e: RuntimeException) { throw Fail("字段 $name 无效") }
    private fun JsonObject.long(name: String): Long =
            try { field(name).asLong } catch (e: RuntimeException) { throw Fail("字段 $name 无效") }
    private fun JsonObject.str(name: String): String =
            try { field(name).asString } catch (e: RuntimeException) { throw Fail("字段 $name 无效") }
    private fun JsonObject.obj(name: String): JsonObject =
            field(name).takeIf { it.isJsonObject }?.asJsonObject ?: throw Fail("字段 $name 无效")

    private fun route(method: String, path: String, handler: (Call) -> Any) {
        routes["$method $path"] = handler
    }

    init {
        // ---- users (UserApi)
        route("POST", "users/login") { store.login(it.str("mobile"), it.str("password")) }
        route("GET", "users/loginByMobile") { store.loginByCode(it.str("mobile"), it.str("code")) }
        route("POST", "users/sendIdentifyingCode") { store.sendCode(it.str("mobile")); "验证码已发送" }
        route("POST", "users/register") { store.register(it.str("username"), it.str("password"), it.str("code")); "注册成功" }
        route("GET", "users/getusermsg") { shapes.userInfo(it.user()) }
        route("POST", "users/setNickname") { store.setNickname(it.user(), it.str("nickname")); true }
        route("POST", "users/setHeadImg") { store.setAvatar(it.user(), it.str("headImg")); true }
        route("POST", "users/setPhone") { store.changeMobile(it.user(), it.str("mobile"), it.str("mobile1"), it.str("code")); true }
        route("POST", "users/resetPwd") { store.resetPassword(it.str("username"), it.str("password"), it.str("code")); "密码已重置" }

        // ---- categories and goods (CategoryApi, GoodsApi)
        route("GET", "shop/getGoodsCateList") { c -> store.categories(c.int("pid")).map { shapes.category(it) } }
        route("GET", "shop/getGoodsList") { c ->
            store.goodsList(c.int("cid"), c.opt("keyword"), c.int("page")).map { shapes.homeGoods(it) }
        }
        route("GET", "shop/getGoodsDetail") { c -> shapes.goodsDetail(store.viewGoods(c.int("id")), c.caller) }
        route("GET", "users/favoriteGoods") { store.toggleFavorite(it.user(), it.int("goodsId")) }
        route("GET", "shop/getGoodsFavorite") { c -> store.favorites(c.user(), c.int("status")).map { shapes.collection(it) } }
        route("POST", "shop/createGoods") { saveGoods(it, false); true }
        route("POST", "shop/preReleaseGood") { saveGoods(it, true); true }
        route("GET", "users/getmypublishgoods") { c -> store.myGoods(c.user(), c.int("goodstatus")).map { shapes.myPublish(it) } }
        route("DELETE", "shop/delePreGood") { store.dropOrDelete(it.user(), it.str("ids"), it.int("type")); true }
        route("POST", "shop/comment") { c -> shapes.comment(store.comment(c.user(), c.int("goodsId"), c.str("content"))) }

        // ---- cart (CartApi)
        route("POST", "cart/getList") { c -> store.cartOf(c.user()).map { shapes.cartGoods(it) } }
        route("POST", "cart/add") { c ->
            val b = c.json()
            store.addCart(c.user(), b.int("goodsId"), b.str("goodsDesc"), b.str("goodsIcon"), b.long("goodsPrice"),
                    b.int("goodsCount"), b.str("goodsSku"))
        }
        route("POST", "cart/delete") { c ->
            val ids = c.json().field("cartIdList").takeIf { it.isJsonArray }?.asJsonArray ?: throw Fail("字段 cartIdList 无效")
            store.deleteCart(c.user(), ids.map { it.asInt }); "删除成功"
        }
        route("POST", "cart/submit") { c ->
            // The listed entries are ordered with the counts the client shows; prices come from the cart.
            val list = c.json().field("goodsList").takeIf { it.isJsonArray }?.asJsonArray ?: throw Fail("字段 goodsList 无效")
            val goods = list.map { it.takeIf { e -> e.isJsonObject }?.asJsonObject ?: throw Fail("字段 goodsList 无效") }
            val counts = LinkedHashMap<Int, Int>()
            goods.forEach { counts[it.int("id")] = it.int("goodsCount") }
            store.submitCart(c.user(), counts).id
        }

        // ---- messages (MessageApi)
        route("POST", "msg/getList") { c -> store.messagesOf(c.user()).map { shapes.message(it) } }

        // ---- orders (OrderApi) and pay
        route("GET", "users/getmygoods") { c ->
            val user = c.user()
            store.ordersOf(user, c.int("status"), c.int("orderstatus")).map { shapes.order(it, user) }
        }
        route("POST", "order/getOrderById") { c -> c.user().let { shapes.order(store.orderFor(it, c.json().int("orderId")), it) } }
        route("POST", "order/submitOrder") { c ->
            val order = c.json().obj("order")
            val ship = order.get("shipAddress")?.takeIf { it.isJsonObject }?.asJsonObject ?: throw Fail("请选择收货地址")
            val user = c.user()
            store.submitOrder(user, order.int("id"), Address(ship.int("id"), user.id,
                    ship.str("shipUserName"), ship.str("shipUserMobile"), ship.str("shipAddress"), ship.int("shipIsDefault")))
            "提交成功"
        }
        route("POST", "order/cancelOrder") { store.cancelOrder(it.user(), it.int("orderId")); "订单已取消" }
        route("POST", "order/expressGoods") { store.ship(it.user(), it.int("orderId")); "已发货" }
        route("POST", "order/deliveredOrder") { store.confirmReceipt(it.user(), it.int("orderId")); "已确认收货" }
        route("POST", "pay/getPaySign") { store.paySign(it.user(), it.int("orderId"), it.long("totalPrice")) }
        route("POST", "order/pay") { store.pay(it.user(), it.int("orderId")); "支付成功" }

        // ---- ship addresses
        route("POST", "shipAddress/getList") { c -> store.addressesOf(c.user()).map { shapes.address(it) } }
        route("POST", "shipAddress/add") { c ->
            val b = c.json()
            store.addAddress(c.user(), b.str("shipUserName"), b.str("shipUserMobile"), b.str("shipAddress")); "添加成功"
        }
        route("POST", "shipAddress/modify") { c ->
            val b = c.json()
            store.modifyAddress(c.user(), b.int("id"), b.str("shipUserName"), b.str("shipUserMobile"), b.str("shipAddress"),
                    b.int("shipIsDefault"))
            "修改成功"
        }
        route("POST", "shipAddress/delete") { store.deleteAddress(it.user(), it.json().int("id")); "删除成功" }

        // ---- upload token; files are public at "$domain/$key"
        route("POST", "common/getUploadToken") { c ->
            val (token, keys) = store.grantUpload(c.user(), c.json().int("keynum"))
            UploadTokenJson("http://${c.exchange.requestHeaders.getFirst("Host")}/files", keys, token)
        }
    }

    /** shop/createGoods and shop/preReleaseGood: no goodsId creates, else updates the caller's goods. */
    private fun saveGoods(c: Call, draft: Boolean) {
        val goodsId = c.opt("goodsId")?.trim()?.takeIf { it.isNotEmpty() }?.let { it.toIntOrNull() ?: throw Fail("参数 goodsId 无效") }
        store.saveGoods(c.user(), goodsId, draft, GoodsFields(
                c.int("cateId"), c.str("goodsName"), c.double("nowPrice"), c.double("originalPrice"), c.str("goodsImage"),
                c.str("goodsBrief"), c.str("goodsContent"), c.str("albumImage"), c.str("province"), c.str("city"),
                c.str("area"), c.double("locationX"), c.double("locationY")))
    }

    private fun handle(ex: HttpExchange) {
        try {
            val method = ex.requestMethod.uppercase()
            val path = ex.requestURI.path.trimStart('/')
            val body = ex.requestBody.readBytes()
            val params = HashMap<String, String>()
            parseForm(ex.requestURI.rawQuery, params)
            if (ex.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) {
                parseForm(String(body, Charsets.UTF_8), params)
            }
            when {
                method == "POST" && path == "upload" -> upload(ex, params, body)
                method == "GET" && path.startsWith("files/") -> serveFile(ex, path.removePrefix("files/"))
                else -> answer(ex, method, path, params, body)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try { send(ex, 500, "text/plain", e.toString().toByteArray()) } catch (ignored: Exception) { }
        } finally {
            ex.close()
        }
    }

    private fun answer(ex: HttpExchange, method: String, path: String, params: Map<String, String>, body: ByteArray) {
        val handler = routes["$method $path"]
        if (handler == null) {
            sendJson(ex, 404, BaseResp(1, "未知接口: $method /$path", null))
            return
        }
        val resp = try {
            synchronized(store) { BaseResp(0, "ok", handler(Call(ex, params, body))) }
        } catch (f: Fail) {
            BaseResp(1, f.message ?: "请求失败", null)
        } catch (e: Exception) {
            e.printStackTrace()
            BaseResp(1, "服务器错误: $e", null)
        }
        sendJson(ex, 200, resp)
    }

    /** Qiniu stand-in: POST upload?key=&token= with the raw file bytes. */
    private fun upload(ex: HttpExchange, params: Map<String, String>, body: ByteArray) {
        // The key and token come from the query string and the whole raw request body is stored as
        // the file, whereas Qiniu's form upload takes token, key and file as fields of a
        // multipart/form-data body.
        val key = params["key"].orEmpty()
        val hash = store.upload(key, params["token"].orEmpty(), body)
        if (hash == null) sendJson(ex, 401, mapOf("error" to "invalid upload token or key"))
        else sendJson(ex, 200, mapOf("key" to key, "hash" to hash))
    }

    private fun serveFile(ex: HttpExchange, key: String) {
        val bytes = store.file(key)
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".toByteArray())
            return
        }
        // Every stored file is answered as image/jpeg whatever its bytes are, whereas Qiniu serves
        // an object with the MIME type recorded for it at upload.
        send(ex, 200, "image/jpeg", bytes)
    }

    private fun sendJson(ex: HttpExchange, code: Int, value: Any) =
            send(ex, code, "application/json; charset=utf-8", gson.toJson(value).toByteArray(Charsets.UTF_8))

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun parseForm(text: String?, into: MutableMap<String, String>) {
        if (text.isNullOrEmpty()) return
        for (pair in text.split('&')) {
            if (pair.isEmpty()) continue
            val i = pair.indexOf('=')
            val name = URLDecoder.decode(if (i < 0) pair else pair.substring(0, i), "UTF-8")
            into[name] = if (i < 0) "" else URLDecoder.decode(pair.substring(i + 1), "UTF-8")
        }
    }

    companion object {
        /** Starts the server on 127.0.0.1 at the port given as first argument (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: 8080
            StubServer(port).start()
            println("[StubServer] listening on http://127.0.0.1:$port/")
        }
    }
}
