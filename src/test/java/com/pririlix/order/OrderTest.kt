/*
 * Drives the order screens against the server store. order builds a wait-pay order through the
 * cart, orders logs a user in and opens OrderActivity for a role, and page, row and rows find a
 * status tab's OrderFragment and wait for its RecyclerView rows. Tests walk an order through pay,
 * ship and receive as buyer and seller, cancel it as seller, pick an address and submit in
 * OrderConfirmActivity, and add, edit, default and delete ship addresses. Each change is made in
 * the store or by a click, then waited for in the store and on screen.
 */
package com.pririlix.order

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import com.kennyc.view.MultiStateView
import com.pririlix.Shop
import com.pririlix.follow
import com.pririlix.launch
import com.pririlix.order.common.OrderStatus
import com.pririlix.order.ui.activity.*
import com.pririlix.order.ui.fragment.OrderFragment
import com.pririlix.pay.ui.activity.CashRegisterActivity
import com.pririlix.stubserver.GoodsFields
import com.pririlix.stubserver.Order
import com.pririlix.stubserver.User
import com.pririlix.texts
import com.pririlix.waitToast
import com.pririlix.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Orders sold and bought, order confirm and detail, ship addresses. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    /**
     * This is a getter, so each use reads the current Shop.server's store.
     */
    private val store get() = Shop.server.store

    /** A wait-pay order of [buyer]: 2 × ¥12.50 of goods of [seller], made through the cart. */
    private fun order(seller: User = Shop.newUser(), buyer: User = Shop.newUser()): Int {
        // The goods are priced 12.5, and the cart line carries 1250, the same price in cents. With
        // quantity 2, the order totals 2 × ¥12.50 = ¥25.00, as the screens check.
        val g = store.saveGoods(seller, null, false, GoodsFields(2, "旧手机", 12.5, 20.0, "", "九成新", "", "", "", "", "", 0.0, 0.0))
        store.addCart(buyer, g.id, "旧手机 九成新", "", 1250, 2, "黑色")
        // Submits the buyer's first cart line with quantity 2. cartOf(buyer)[0] relies on the
        // buyer being fresh with an otherwise empty cart.
        return store.submitCart(buyer, mapOf(store.cartOf(buyer)[0].id to 2)).id
    }

    private fun orders(user: User, role: Int): OrderActivity {
        // Login comes before launch so the screen loads this user's orders.
        Shop.login(user)
        return launch(Intent(RuntimeEnvironment.getApplication(), OrderActivity::class.java).putExtra("role_status", role))
    }

    /**
     * Picks the fragment whose order_status argument equals tab. Tab 0 is the first, all-orders
     * page, and tab 1 is wait-pay.
     */
    private fun page(a: OrderActivity, tab: Int) =
            a.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().first { it.arguments.getInt("order_status") == tab }

    /** The rows of the list [rv] once it shows [n] of them. */
    private fun rows(rv: RecyclerView, n: Int): List<View> {
        // Requires both the adapter count and the laid-out child count, so the rows exist as views
        // before getChildAt reads them.
        waitUntil("$n rows") { rv.adapter.itemCount == n && rv.childCount == n }
        return (0 until n).map { rv.getChildAt(it) }
    }

    /**
     * Expects exactly one row, since each test creates a single order.
     */
    private fun row(a: OrderActivity, tab: Int = 0) = rows(page(a, tab).view!!.findViewById(R.id.mOrderRv), 1)[0]

    private fun empty(a: OrderActivity, tab: Int) =
            page(a, tab).view!!.findViewById<MultiStateView>(R.id.mMultiStateView).viewState == MultiStateView.VIEW_STATE_EMPTY

    /**
     * Asserts that a click listener ran, since performClick returns false when there is none.
     */
    private fun View.click(id: Int) = assertTrue(findViewById<View>(id).performClick())
    private fun shown(v: View, id: Int) = v.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun ordersBoughtAndSoldFollowTheServer() {
        val seller = Shop.newUser(); val buyer = Shop.newUser()
        val id = order(seller, buyer)
        var a = orders(buyer, OrderStatus.ROLE_BUYER)
        val tabs = a.findViewById<TabLayout>(R.id.mOrderTab)
        assertEquals(listOf("全部", "待付款", "待发货", "待收货", "待评价", "退款中", "已退款"),
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        var r = row(a)
        // The message argument prints the row's texts if the check fails.
        assertTrue(texts(r).toString(), texts(r).containsAll(listOf("请您支付", seller.nickname, "九成新")))
        r.click(R.id.mPayBtn)
        val cash = follow(a, CashRegisterActivity::class.java)
        assertEquals(id, cash.intent.getIntExtra("order_id", 0))
        assertTrue(texts(cash.window.decorView).contains("¥25.00"))

        store.pay(buyer, id)
        a = orders(seller, OrderStatus.ROLE_SELLER)
        r = row(a)
        assertTrue(texts(r).contains("请您发货"))
        // The wait-pay tab asks the server for status 1 only.
        waitUntil("empty wait-pay tab") { empty(a, 1) }
        r.click(R.id.mConfirmShipmentBtn)
        // row(a) is located again inside the poll, so it reads whichever row is laid out after the
        // list reloads.
        waitUntil("shipped") { store.orderStatus(id) == Order.WAIT_CONFIRM && texts(row(a)).contains("等待买家收货") }
        assertFalse(shown(row(a), R.id.mBottomView))

        a = orders(buyer, OrderStatus.ROLE_BUYER)
        waitUntil("wait-confirm") { texts(row(a)).contains("请您确认收货") }
        assertFalse(shown(row(a), R.id.mPayBtn))
        row(a).click(R.id.mConfirmBtn)
        waitUntil("received") { store.orderStatus(id) == Order.DONE && texts(row(a)).contains("交易成功") }
        assertFalse(shown(row(a), R.id.mBottomView))

        row(a).performClick()
        val d = follow(a, OrderDetailActivity::class.java)
        waitUntil("detail") { texts(d.window.decorView).containsAll(listOf("交易成功", "旧手机 九成新", "合计：¥25.00")) }
        assertFalse(shown(d.window.decorView, R.id.mShipView))
    }

    @Test
    fun sellerSeesWaitPayWithoutActionsAndCancelRemovesTheOrder() {
        val seller = Shop.newUser()
        val id = order(seller)
        val a = orders(seller, OrderStatus.ROLE_SELLER)
        val r = row(a)
        assertTrue(texts(r).contains("等待买家付款"))
        assertFalse(shown(r, R.id.mBottomView))
        // OrderAdapter never shows its cancel button: cancel is reached through the presenter.
        page(a, 0).mPresenter.cancelOrder(id.toString())
        // Cancelling deletes the order from the store, so orderStatus gives null and the all tab
        // turns empty.
        waitUntil("cancelled") { store.orderStatus(id) == null && empty(a, 0) }
    }

    @Test
    fun orderConfirmTakesTheChosenAddressThenPays() {
        val buyer = Shop.newUser()
        val id = order(buyer = buyer)
        store.addAddress(buyer, "张三", "13800000000", "北京市海淀区")
        Shop.login(buyer)
        val c = launch<OrderConfirmActivity>(Intent().putExtra("order_id", id))
        waitUntil("order") { texts(c.window.decorView).containsAll(listOf("旧手机 九成新", "合计：¥25.00")) }
        c.window.decorView.click(R.id.mSubmitOrderBtn)
        // Without an address, submit is refused with a toast and the order gets no ship address.
        waitToast("请选择收货地址")
        assertNull(store.orders[id]!!.ship)

        c.window.decorView.click(R.id.mSelectShipBtn)
        val s = follow(c, ShipAddressActivity::class.java)
        rows(s.findViewById(R.id.mAddressRv), 1)[0].performClick()
        assertTrue(s.isFinishing)
        // The address screen's result code and intent are handed to the confirm screen by hand;
        // the confirm screen only shows the address after this.
        shadowOf(c).receiveResult(s.intent, shadowOf(s).resultCode, shadowOf(s).resultIntent)
        assertTrue(texts(c.window.decorView).containsAll(listOf("张三", "13800000000", "北京市海淀区")))
        c.window.decorView.click(R.id.mSubmitOrderBtn)
        // Submitting stores the address on the order, leaves it in WAIT_PAY, finishes, and opens
        // the cash register for the same id.
        waitUntil("submitted") { c.isFinishing }
        assertEquals("北京市海淀区", store.orders[id]!!.ship!!.address)
        assertEquals(Order.WAIT_PAY, store.orderStatus(id))
        assertEquals(id, follow(c, CashRegisterActivity::class.java).intent.getIntExtra("order_id", 0))
        // Opened again, the order shows the address it now carries.
        val again = launch<OrderConfirmActivity>(Intent().putExtra("order_id", id))
        waitUntil("kept address") { texts(again.window.decorView).contains("北京市海淀区") }
    }

    @Test
    fun shipAddressesAddEditSetDefaultDelete() {
        val user = Shop.login()
        val ctl = Robolectric.buildActivity(ShipAddressActivity::class.java).setup()
        val list = ctl.get()
        val rv = list.findViewById<RecyclerView>(R.id.mAddressRv)
        list.findViewById<View>(R.id.mAddAddressBtn).performClick()
        var e = follow(list, ShipAddressEditActivity::class.java)
        val save = e.findViewById<View>(R.id.mSaveBtn)
        fun fill(vararg s: String) = listOf(R.id.mShipNameEt, R.id.mShipMobileEt, R.id.mShipAddressEt)
                .zip(s).forEach { (f, t) -> e.findViewById<EditText>(f).setText(t) }
        // Each round fills one more field (none, then the name, then name and phone) and expects
        // the toast for the first field still empty.
        for ((filled, msg) in listOf(0 to "名称不能为空", 1 to "电话不能为空", 2 to "地址不能为空")) {
            fill(*arrayOf("李四", "13900000000", "上海").take(filled).toTypedArray())
            save.performClick(); waitToast(msg)
        }
        // None of the refused saves reached the store.
        assertTrue(store.addressesOf(user).isEmpty())
        fill("李四", "13900000000", "上海")
        save.performClick()
        waitUntil("added") { e.isFinishing }
        store.addAddress(user, "王五", "13700000000", "广州")
        // pause and resume make the list reload, so it picks up the address saved through the
        // screen and the one added straight to the store.
        ctl.pause().resume()
        var r = rows(rv, 2)
        assertTrue(texts(r[0]).containsAll(listOf("李四", "13900000000", "上海")))

        r[1].click(R.id.mEditTv)
        e = follow(list, ShipAddressEditActivity::class.java)
        assertEquals("王五", e.findViewById<EditText>(R.id.mShipNameEt).text.toString())
        e.findViewById<EditText>(R.id.mShipAddressEt).setText("深圳")
        e.findViewById<View>(R.id.mSaveBtn).performClick()
        // The edited address is at index 1 in the store, matching the second row.
        waitUntil("edited") { e.isFinishing && store.addressesOf(user)[1].address == "深圳" }
        ctl.pause().resume()
        waitUntil("reloaded") { texts(rv).contains("深圳") }

        r[1].click(R.id.mSetDefaultCb)
        // The second row's checkbox makes that address the only default, so the flags read 0, 1.
        waitUntil("default") { store.addressesOf(user).map { it.isDefault } == listOf(0, 1) }
        r[0].click(R.id.mDeleteTv)
        waitUntil("deleted") { store.addressesOf(user).map { it.address } == listOf("深圳") }
        r = rows(rv, 1)
        assertTrue(texts(r[0]).contains("深圳"))
    }
}
