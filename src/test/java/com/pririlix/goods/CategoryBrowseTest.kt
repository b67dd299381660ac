/*
 * Walks three category screens against the shop server: the home grid into CategoryActivity's tab
 * pages, one category page paging to its end, and CategoryFragment's two-level list. Goods carry a
 * per-run tag or are counted from the store first, so the checks hold whatever goods earlier tests
 * left behind.
 */
package com.pririlix.goods

import android.content.Intent
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pririlix.Shop
import com.pririlix.follow
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.ui.activity.CategoryActivity
import com.pririlix.goods.ui.fragment.CategoryFragment
import com.pririlix.goods.ui.fragment.MyCategoryFragment
import com.pririlix.launch
import com.pririlix.mall.ui.activity.MainActivity
import com.pririlix.texts
import com.pririlix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryBrowseTest {

    /** A tap on the home grid opens one page per category at the tapped one, each listing its goods. */
    @Test
    fun homeGridOpensCategoryPages() {
        val tag = "cb" + System.nanoTime()
        seedOnSale("$tag-phone", cate = 6) // 手机, a child of 数码
        seedOnSale("$tag-coat", cate = 8)  // 男装, a child of 服装
        val main = launch<MainActivity>()
        val grid = main.findViewById<RecyclerView>(R.id.mCategoryListView)
        waitUntil("grid") { grid.childCount == 5 }
        // Cell 1 matches tab 1, 数码, so the pager must open at position 1.
        grid.getChildAt(1).performClick()
        val screen = follow(main, CategoryActivity::class.java)
        val tabs = screen.findViewById<TabLayout>(R.id.mCategoryTab)
        assertEquals(listOf("全部", "数码", "服装", "图书", "家居"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, screen.findViewById<ViewPager>(R.id.mCategoryVp).currentItem)
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>,
        // which is how the pages are found here.
        fun page(i: Int) = screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.mCategoryVp}:$i") as MyCategoryFragment
        // Page 1 is asked for category 2, yet it lists the 手机 goods of category 6, so a page shows
        // the goods of its category's children and not the 服装 branch's.
        assertEquals(2, page(1).arguments.getInt("category_id"))
        waitUntil("pages") { texts(page(1).view!!).contains("$tag-phone") && texts(page(2).view!!).contains("$tag-coat") }
        assertFalse(texts(page(1).view!!).contains("$tag-coat"))
        assertFalse(texts(page(2).view!!).contains("$tag-phone"))
        // Page 0, 全部, shows goods from both branches.
        assertEquals(listOf(true, true), listOf("$tag-phone", "$tag-coat").map { texts(page(0).view!!).contains(it) })
    }

    /** A category page pages within its category until an empty page, whose footer then shows the end. */
    @Test
    fun categoryPagePagesToTheEnd() {
        (0..10).forEach { seedOnSale("ce$it", cate = 11) } // 教材, a child of 图书
        val store = Shop.server.store
        // Counts category 4's goods in the store page by page until an empty page, so the expected
        // size includes goods other tests seeded.
        val total = generateSequence(1) { it + 1 }.map { store.goodsList(4, null, it).size }.takeWhile { it > 0 }.sum()
        val screen = launch<CategoryActivity>(Intent().putExtra("category_position", 0)
                .putExtra("category_info", arrayListOf(GoodsCategory(4, "图书", parentId = 0, seq = 3))))
        val page = screen.supportFragmentManager.fragments[0].view!!
        val list = page.findViewById<RecyclerView>(R.id.mHomeList)
        waitUntil("first page") { list.adapter.itemCount > 1 }
        // A pick on the sticky tab bar leaves paging on.
        (page.findViewById<ViewGroup>(R.id.mViewContainer).getChildAt(0) as TabLayout).getTabAt(1)!!.select()
        // Each poll scrolls to the last row so the footer asks for the next page, until the footer
        // shows its end view.
        waitUntil("end of 图书") {
            list.scrollToPosition(list.adapter.itemCount - 1)
            list.findViewById<View>(R.id.base_load_more_end_view)?.visibility == View.VISIBLE
        }
        // One header, every category-4 goods once, one footer: a page loaded twice or skipped
        // would change the count.
        assertEquals(1 + total + 1, list.adapter.itemCount)
    }

    /** CategoryFragment lists the categories of parent 0; a tap shows that category's children. */
    @Test
    fun categoryFragmentShowsChildrenOfTapped() {
        // Read only for its side effect, ahead of the fragment's first request.
        Shop.server
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CategoryFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val top = fragment.view!!.findViewById<RecyclerView>(R.id.mTopCategoryRv)
        val second = fragment.view!!.findViewById<RecyclerView>(R.id.mSecondCategoryRv)
        waitUntil("top") { texts(top) == listOf("全部", "数码", "服装", "图书", "家居") }
        assertEquals(emptyList<String>(), texts(second))
        top.getChildAt(1).performClick()
        // The second list follows the tapped parent: 数码 gives 手机 and 电脑, then 服装 replaces them
        // with its own.
        waitUntil("数码's children") { texts(second) == listOf("手机", "电脑") }
        top.getChildAt(2).performClick()
        waitUntil("服装's children") { texts(second) == listOf("男装", "女装") }
        val red = host.resources.getColor(R.color.common_red)
        // Only the last tapped top row, 服装 at index 2, is drawn in common_red.
        assertEquals(listOf(false, false, true, false, false),
                (0 until 5).map { top.getChildAt(it).findViewById<TextView>(R.id.mCategoryNameTv).currentTextColor == red })
        top.getChildAt(0).performClick()
        // 全部 has no children, so the second list empties.
        waitUntil("全部 has none") { texts(second).isEmpty() }
    }
}
