/*
 * Covers MyWebViewActivity's page loading and JavaScript bridge, WXPayEntryActivity's handling of
 * pay results, and CashRegisterActivity. PayTask.answerPaidForTest switches the pay task between
 * an unfinished answer and a paid one. It is reset after every test so a paid answer never carries
 * over. The web helpers launch the browser with a page_url extra and read the last URL loaded into
 * its WebView. That is how token appending and page changes are checked.
 */
package com.pririlix.pay

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.pririlix.Shop
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.follow
import com.pririlix.lastToast
import com.pririlix.launch
import com.pririlix.mall.wxapi.WXPayEntryActivity
import com.pririlix.pay.ui.activity.CashRegisterActivity
import com.pririlix.pay.ui.activity.MyWebViewActivity
import com.pririlix.stubserver.Order
import com.pririlix.stubserver.GoodsFields
import com.pririlix.waitToast
import com.pririlix.waitUntil
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

/** The in-app browser, the WeChat pay result and the cash register. */
@RunWith(RobolectricTestRunner::class)
class PayScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = Shop.server.store

    @After
    fun unpaid() {
        PayTask.answerPaidForTest = false
    }

    private fun web(url: String) = launch<MyWebViewActivity>(Intent(app, MyWebViewActivity::class.java).putExtra("page_url", url))
    private fun loaded(a: MyWebViewActivity) = shadowOf(a.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl

    @Test
    fun browserLoadsPageWithTokenAndJsBridge() {
        Shop.login()
        val token = AppPrefsUtils.getString("token")
        val ctl = Robolectric.buildActivity(MyWebViewActivity::class.java,
                Intent(app, MyWebViewActivity::class.java).putExtra("page_url", "http://shop.example/page?a=1")).setup()
        val page = ctl.get()
        // The token is appended with & because the URL already has a query.
        assertEquals("http://shop.example/page?a=1&token=$token", loaded(page))
        // Calls the page's bridge object directly, not through JavaScript.
        val js = page.JsInterface(page)
        val order = """{"orderInfo":"app_id=stub&out_trade_no=7&total_amount=1.00"}"""
        js.aliPay(order)
        waitToast("支付失败支付未完成（支付宝替身）")
        PayTask.answerPaidForTest = true
        js.aliPay(order)
        // Once paid, the browser loads the success page with out_trade_no 7 as orderId and the
        // token appended.
        waitUntil("success page") { loaded(page) == "https://www.moread.com/fish/index.html#/Success?orderId=7&token=$token" }
        ctl.newIntent(Intent().putExtra("page_url", "https://www.moread.com/fish/index.html#/Success?"))
        // A success URL with no order id gets the token and then the last paid order id, 7,
        // appended.
        assertEquals("https://www.moread.com/fish/index.html#/Success?&token=$token&orderId=7", loaded(page))
        // A page's call opens the dialer with the number; the user places the call.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        js.call("10086")
        val dial = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:10086", dial.action to dial.dataString)
        // The WebView calls the bridge on its own thread; get() rethrows what the call threw.
        Executors.newSingleThreadExecutor().submit { js.wxPay("""{"orderId":"8"}""") }.get()
        // The bridge refuses with this toast.
        waitToast("请安装微信后使用")
        js.cancelOrder()
        assertTrue(page.isFinishing)

        val setAli = web("http://shop.example/setali?")
        // The setali page's upload finishes the screen and stores the certification flag 1 in
        // prefs.
        setAli.JsInterface(setAli).uploadUserInfo()
        assertTrue(setAli.isFinishing)
        assertEquals(1, AppPrefsUtils.getInt("isalipaysure"))
    }

    @Test
    fun wechatPayResult() {
        // Each answer launches a fresh entry activity, hands it a PayResp with the code, and
        // requires it to finish.
        fun answer(code: Int) = launch<WXPayEntryActivity>().apply {
            onResp(PayResp().also { it.errCode = code })
            assertTrue(isFinishing)
        }
        answer(-1)
        assertEquals("支付失败", lastToast())
        answer(-2)
        assertEquals("取消支付", lastToast())
        val paid = answer(0)
        assertEquals("支付成功", lastToast())
        // Only errCode 0 opens the success page. No token is stored in this test, so token= stays
        // empty.
        val success = follow(paid, MyWebViewActivity::class.java)
        assertEquals("https://www.shop.example/fish/index.html#/Success?&token=", loaded(success))
    }

    @Test
    fun cashRegisterPaysOrder() {
        val buyer = Shop.login()
        val goods = store.saveGoods(Shop.newUser(), null, false,
                GoodsFields(2, "旧相机", 12.5, 20.0, "", "", "", "", "", "", "", 0.0, 0.0))
        store.addCart(buyer, goods.id, "旧相机", "", 1250, 1, "")
        val order = store.submitCart(buyer, mapOf(store.cartOf(buyer).last().id to 1))
        // order_price is sent separately from the order id. With 1 the pay is refused with the
        // server's message, and with 1250 it goes through.
        fun register(price: Long) = launch<CashRegisterActivity>(Intent(app, CashRegisterActivity::class.java)
                .putExtra("order_id", order.id).putExtra("order_price", price))

        // A failing server state reaches the screen as the server's message.
        register(1).findViewById<View>(R.id.mPayBtn).performClick()
        waitToast("订单金额不符")

        val cash = register(1250)
        val pay = cash.findViewById<View>(R.id.mPayBtn)
        // 1250 is shown as ¥12.50, read as cents.
        assertEquals("¥12.50", cash.findViewById<TextView>(R.id.mTotalPriceTv).text.toString())
        pay.performClick()
        waitToast("支付未完成（支付宝替身）")
        // An unfinished pay leaves the order waiting for payment.
        assertEquals(Order.WAIT_PAY, store.orderStatus(order.id))

        PayTask.answerPaidForTest = true
        // Offline: reported, nothing sent (else a second pay would add toasts below).
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = shadowOf(cm)
        val online = cm.activeNetworkInfo
        // A null active network makes the screen report that it is offline.
        net.setActiveNetworkInfo(null)
        pay.performClick()
        assertEquals("网络不可用", lastToast())
        // The count is taken after the offline toast. Exactly one more toast is allowed after the
        // real pay, so the offline click produced nothing later.
        val toasts = ShadowToast.shownToastCount()
        net.setActiveNetworkInfo(online)
        pay.performClick()
        waitUntil("paid") { cash.isFinishing }
        assertEquals(Order.WAIT_SHIP, store.orderStatus(order.id))
        assertEquals("支付成功", lastToast())
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }
}
