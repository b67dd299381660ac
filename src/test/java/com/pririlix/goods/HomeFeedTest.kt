/*
 * Exercises the home feed of MainActivity's HomeFragment against the shop server: first page,
 * paging, pull to refresh, keyword search and row binding; seedOnSale and goodsRowTexts also serve
 * the other goods tests. Goods carry a per-run tag so older rows can be told apart. The newest
 * goods comes first, so $tag-11 opens the first page and $tag-2 closes it.
 */
package com.pririlix.goods

import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.pririlix.Shop
import com.pririlix.goods.data.protocol.HomeGoodsData
import com.pririlix.goods.ui.adapter.HomeListAdapter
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
import org.robolectric.shadows.ShadowToast

/** Goods on sale, seeded on the server stand-in; the brief (shown in the feed) is the name. */
internal fun seedOnSale(name: String, cate: Int = 6, seller: User = Shop.newUser(), album: String = "") =
        Shop.server.store.saveGoods(seller, null, false, GoodsFields(cate, name, 99.0, 199.0, "", name, "内容", album,
                "北京市", "北京市", "朝阳区", 0.0, 0.0))

/** Scrolls [list] to adapter position [pos] and returns that row's texts. */
internal fun goodsRowTexts(list: RecyclerView, pos: Int): List<String> {
    list.scrollToPosition(pos)
    // The row is laid out only once the scroll takes effect, so its view is polled for.
    waitUntil("row $pos") { list.layoutManager.findViewByPosition(pos) != null }
    return texts(list.layoutManager.findViewByPosition(pos)!!)
}

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private val store get() = Shop.server.store

    /** Categories grid and first page, load more, pull to refresh, keyword search. */
    @Test
    fun feedPagesRefreshesAndSearches() {
        val tag = "hf" + System.nanoTime()
        (0..11).forEach { seedOnSale("$tag-$it") }
        val home = launch<MainActivity>().supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0].view!!
        val list = home.findViewById<RecyclerView>(R.id.mHomeList)
        waitUntil("first page") { texts(list).containsAll(listOf("数码", "家居", "$tag-11", "手机")) }
        // A pick on the sticky tab bar leaves paging on.
        (home.findViewById<ViewGroup>(R.id.mViewContainer).getChildAt(0) as TabLayout).getTabAt(1)!!.select()
        assertEquals(1 + 10 + 1, list.adapter.itemCount) // header, a page, load-more footer
        // Ten goods a page, newest first: $tag-11 down to $tag-2 fill positions 1 to 10.
        assertEquals("$tag-2", goodsRowTexts(list, 10).first { it.startsWith(tag) })

        list.scrollToPosition(list.adapter.itemCount - 1) // the footer asks for page 2
        // Page 2 holds $tag-1, $tag-0 and whatever older goods fill it, so its size is read from
        // the store.
        val page2 = store.goodsList(0, null, 2).size
        waitUntil("page 2") { list.adapter.itemCount == 1 + 10 + page2 + 1 }
        // Position 11 is page 2's first goods, $tag-1, so $tag-0 is at 12.
        assertEquals("$tag-0", goodsRowTexts(list, 12).first { it.startsWith(tag) })
        fun endShown() = list.layoutManager.findViewByPosition(list.adapter.itemCount - 1)
                ?.findViewById<View>(R.id.base_load_more_end_view)?.visibility == View.VISIBLE
        // Scrolls to the last row, waits for more rows or the end view, and repeats until the end
        // view shows.
        fun scrollToEnd() {
            val n = list.adapter.itemCount
            list.scrollToPosition(n - 1)
            waitUntil("next page or end") { list.adapter.itemCount != n || endShown() }
            if (!endShown()) scrollToEnd()
        }
        scrollToEnd()

        // A refresh's first page replaces the list, and paging goes on from page 2 again.
        seedOnSale("$tag-new")
        val refresh = home.findViewById<SwipeRefreshLayout>(R.id.layoutRefresh).apply { isRefreshing = true }
        // The listener is read from SwipeRefreshLayout's private field and called directly,
        // running the fragment's refresh as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the refresh only page 1 is listed: header, ten goods and footer make 12 rows.
        waitUntil("refreshed") { !refresh.isRefreshing && list.adapter.itemCount == 12 }
        assertEquals("$tag-new", goodsRowTexts(list, 1).first { it.startsWith(tag) })
        list.scrollToPosition(list.adapter.itemCount - 1)
        waitUntil("page 2 after the refresh") { list.adapter.itemCount == 1 + 10 + store.goodsList(0, null, 2).size + 1 }
        scrollToEnd() // no page is on its way when the search starts

        // A search's further pages keep its keyword: $tag-1, -10 and -11 match, and nothing else is appended.
        val search = home.findViewById<EditText>(R.id.mSearchEt)
        search.setText("$tag-1")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The three matches fit in one page; scrollToEnd below checks that no further page adds
        // rows.
        waitUntil("search result") { list.adapter.itemCount == 1 + 3 + 1 }
        scrollToEnd()
        // Search results are newest first, as in the feed.
        assertEquals(listOf("$tag-11", "$tag-10", "$tag-1"), (1..3).map { p -> goodsRowTexts(list, p).first { it.startsWith(tag) } })
        assertEquals(1 + 3 + 1, list.adapter.itemCount)
        ShadowToast.reset()
        search.setText("nothing-$tag")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitToast("暂无商品")

        // A row bound again to goods whose owner time does not parse and whose category is missing shows that goods.
        fun goods(brief: String, time: String, cate: String) = Gson().fromJson("""{"goodsCate":$cate,"goodsAlbum":[],
                "goodsCount":{"city":"c","area":"a","ownerLastViewtime":"$time"},"goods":{"goodsBrief":"$brief"},"user":{"avatar":""}}""",
                HomeGoodsData::class.java)
        // One goods with a parseable owner time and a category, one with an unparseable time and a
        // null goodsCate.
        val rows = HomeListAdapter(home.context, R.layout.layout_goods_item,
                mutableListOf(goods("old", "2020-01-01 00:00:00", """{"cateName":"书"}"""), goods("new", "x", "null")))
        // One holder is bound twice, so any view the second bind left unset would still show the
        // first goods' text.
        val row = rows.onCreateViewHolder(list, 0).apply { rows.onBindViewHolder(this, 0); rows.onBindViewHolder(this, 1) }
        // Location is city and area with a trailing space, the brief is the second goods', and the
        // category text is emptied rather than left at 书.
        assertEquals(listOf("c a ", "new", ""), listOf(R.id.mLocationTv, R.id.mGoodsDesTv, R.id.mCategoryTv)
                .map { row.itemView.findViewById<TextView>(it).text.toString() })
    }
}
