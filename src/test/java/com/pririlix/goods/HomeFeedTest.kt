package com.pririlix.goods

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.pririlix.Shop
import com.pririlix.goods.ui.fragment.HomeFragment
import com.pririlix.launch
import com.pririlix.mall.ui.activity.MainActivity
import com.pririlix.stubserver.GoodsFields
import com.pririlix.stubserver.User
import com.pririlix.texts
import com.pririlix.waitToast
import com.pririlix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Goods on sale, seeded on the server stand-in; the brief (shown in the feed) is the name. */
internal fun seedOnSale(name: String, cate: Int = 6, seller: User = Shop.newUser(), album: String = "") =
        Shop.server.store.saveGoods(seller, null, false, GoodsFields(cate, name, 99.0, 199.0, "", name, "内容", album,
                "北京市", "北京市", "朝阳区", 0.0, 0.0))

/** Scrolls [list] to adapter position [pos] and returns that row's texts. */
internal fun goodsRowTexts(list: RecyclerView, pos: Int): List<String> {
    list.scrollToPosition(pos)
    waitUntil("row $pos") { list.layoutManager.findViewByPosition(pos) != null }
    return texts(list.layoutManager.findViewByPosition(pos)!!)
}

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val store get() = Shop.server.store

    /** Job 1: categories grid and first page, load more, pull to refresh, keyword search. */
    @Test
    fun feedPagesRefreshesAndSearches() {
        val tag = "hf" + System.nanoTime()
        (0..11).forEach { seedOnSale("$tag-$it") }
        val home = launch<MainActivity>().supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0].view!!
        val list = home.findViewById<RecyclerView>(R.id.mHomeList)
        waitUntil("first page") { texts(list).containsAll(listOf("数码", "家居", "$tag-11", "手机")) }
        assertEquals(1 + 10 + 1, list.adapter.itemCount) // header, a page, load-more footer
        assertEquals("$tag-2", goodsRowTexts(list, 10).first { it.startsWith(tag) })

        list.scrollToPosition(list.adapter.itemCount - 1) // the footer asks for page 2
        val page2 = store.goodsList(0, null, 2).size
        waitUntil("page 2") { list.adapter.itemCount == 1 + 10 + page2 + 1 }
        assertEquals("$tag-0", goodsRowTexts(list, 12).first { it.startsWith(tag) })

        seedOnSale("$tag-new")
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.layoutRefresh).apply { isRefreshing = true }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("refreshed") { !refresh.isRefreshing && list.adapter.itemCount == 12 }
        assertEquals("$tag-new", goodsRowTexts(list, 1).first { it.startsWith(tag) })

        val search = home.findViewById<EditText>(R.id.mSearchEt)
        search.setText("$tag-5")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("search result") { goodsRowTexts(list, 1).contains("$tag-5") }
        search.setText("nothing-$tag")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitToast("暂无商品")
    }
}
