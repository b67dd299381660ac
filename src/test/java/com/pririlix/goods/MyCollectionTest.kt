/*
 * Checks MyCollectionActivity's two tabs against the shop server: a favourited goods on sale is
 * listed in tab 0, and once its seller drops it off it is listed only in tab 1.
 */
package com.pririlix.goods

import android.support.design.widget.TabLayout
import android.view.View
import com.kennyc.view.MultiStateView
import com.pririlix.*
import com.pririlix.goods.ui.activity.MyCollectionActivity
import com.pririlix.stubserver.GoodsFields
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My favourites, on sale in the first tab, dropped off in the second. */
@RunWith(RobolectricTestRunner::class)
class MyCollectionTest {
    @Test
    fun favouriteMovesToSecondTabWhenDroppedOff() {
        val store = Shop.server.store
        val seller = Shop.newUser()
        val goods = store.saveGoods(seller, null, false, GoodsFields(2, "相机", 800.0, 1200.0, "", "相机 九成新", "", "",
                "浙江省", "杭州市", "西湖区", 0.0, 0.0))
        store.toggleFavorite(Shop.login(), goods.id)
        val act = launch<MyCollectionActivity>()
        val state = act.findViewById<MultiStateView>(R.id.mMultiStateView)
        val list = act.findViewById<View>(R.id.mRecyclerView)
        val tabs = act.findViewById<TabLayout>(R.id.mTab)
        // Selects tab i and waits for the goods' brief to show, or for the empty state when shown
        // is false.
        fun tab(i: Int, shown: Boolean) {
            tabs.getTabAt(i)!!.select()
            waitUntil("tab $i, shown ${texts(list)}") {
                if (shown) texts(list).contains("相机 九成新") else state.viewState == MultiStateView.VIEW_STATE_EMPTY
            }
        }
        waitUntil("first tab") { texts(list).contains("相机 九成新") }
        // The row shows the seller's nickname and both prices, the original with a ￥ sign.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf(seller.nickname, "800.0", "￥1200.0")))
        assertTrue(texts(list).any { it.startsWith("杭州市 西湖区") })
        tab(1, false)
        // Dropped off while tab 1 is shown, so both tabs are selected again to see the change.
        store.dropOrDelete(seller, "${goods.id}", 1)
        tab(0, false)
        tab(1, true)
    }
}
