/*
 * Drives CartFragment inside a bare FragmentActivity against the shop server's store. Two cart
 * lines are seeded, and the total text is awaited after each selection, count change and delete.
 * The settle step is checked through the order the store created and the emptied cart.
 */
package com.pririlix.goods

import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.pririlix.*
import com.pririlix.goods.ui.fragment.CartFragment
import com.pririlix.order.common.OrderStatus
import com.pririlix.order.ui.activity.OrderConfirmActivity
import com.pririlix.stubserver.GoodsFields
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart lists the server's cart; selection and counts make the total; delete; submit to an order. */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {
    @Test
    fun selectCountDeleteAndSubmit() {
        val store = Shop.server.store
        val seller = Shop.newUser()
        val me = Shop.login()
        // Prices are in fen: 1000 and 250 show as ¥10.00 and ¥2.50, so with both lines selected
        // the total is 1000 + 2×250 = 1500, or 15.00.
        for ((name, price, count) in listOf(Triple("耳机", 1000L, 1), Triple("键盘", 250L, 2))) {
            val id = store.saveGoods(seller, null, false, GoodsFields(2, name, 1.0, 1.0, "", name, "", "", "", "", "", 0.0, 0.0)).id
            store.addCart(me, id, name, "", price, count, "黑色")
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cart = CartFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, cart).commitNow()
        val root = cart.view!!
        val list = root.findViewById<ViewGroup>(R.id.mCartGoodsRv)
        val total = root.findViewById<TextView>(R.id.mTotalPriceTv)
        val all = root.findViewById<CheckBox>(R.id.mAllCheckedCb)
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
        fun totalIs(yuan: String) = waitUntil("total $yuan, shown ${total.text}") { total.text == "合计：¥$yuan" }
        // The count control's third child serves as its plus button; one tap raises that line's
        // count by one.
        fun plus(name: String) = row(name).findViewById<ViewGroup>(R.id.mGoodsCountBtn).getChildAt(2).performClick()
        waitUntil("cart rows") { texts(list).containsAll(listOf("耳机", "键盘", "¥10.00", "¥2.50")) }
        // Nothing is selected yet, so settling must be refused with a toast instead of opening an
        // order.
        totalIs("0.00")
        root.findViewById<Button>(R.id.mSettleAccountsBtn).performClick()
        waitToast("请选择需要提交的商品")

        all.performClick()
        totalIs("15.00")
        plus("耳机")
        totalIs("25.00")
        row("耳机").findViewById<View>(R.id.mCheckedCb).performClick()
        // Unchecking 耳机 leaves only 键盘 at 2×250 = 500, and the select-all box must clear itself.
        totalIs("5.00")
        assertFalse(all.isChecked)
        // Delete removes the selected line only, so 键盘 goes and 耳机 stays, both on screen and in
        // the store's cart.
        root.findViewById<Button>(R.id.mDeleteBtn).performClick()
        waitToast("删除成功")
        waitUntil("one row left") { texts(list).contains("耳机") && !texts(list).contains("键盘") }
        assertEquals(listOf("耳机"), store.cartOf(me).map { it.desc })

        row("耳机").findViewById<View>(R.id.mCheckedCb).performClick()
        plus("耳机")
        // 20.00 = 2 × ¥10.00, so after this tap 耳机's count is 2, the count the order must carry.
        totalIs("20.00")
        root.findViewById<Button>(R.id.mSettleAccountsBtn).performClick()
        waitUntil("order confirm opened") { shadowOf(host).peekNextStartedActivity() != null }
        val next = shadowOf(host).nextStartedActivity
        assertEquals(OrderConfirmActivity::class.java.name, next.component!!.className)
        val order = store.ordersOf(me, OrderStatus.ROLE_BUYER, 0).single()
        // The intent carries the new order's id; the order holds 2000 fen in one line of count 2,
        // and the store's cart is then empty.
        assertEquals(listOf<Any>(order.id, 2000L, 2), listOf(next.getIntExtra("order_id", -1), order.totalPrice, order.items.single().count))
        assertEquals(0, store.cartOf(me).size)
    }
}
