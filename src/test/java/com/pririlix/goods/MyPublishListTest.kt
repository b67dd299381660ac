/*
 * Runs a user's published goods through MyPublishListActivity's three tabs, on sale, dropped off
 * and drafts, against the shop server's store. One goods is dropped off, edited and published
 * again through PublishGoodsActivity and PublishPreviewActivity, and a draft is deleted. The
 * store's goods records are checked after each step.
 */
package com.pririlix.goods

import android.support.design.widget.TabLayout
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.pririlix.*
import com.pririlix.goods.ui.activity.MyPublishListActivity
import com.pririlix.goods.ui.activity.PublishGoodsActivity
import com.pririlix.goods.ui.activity.PublishPreviewActivity
import com.pririlix.stubserver.Goods
import com.pririlix.stubserver.GoodsFields
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My published tabs, drop off, edit and re-publish, delete. */
@RunWith(RobolectricTestRunner::class)
class MyPublishListTest {

    /** The button labelled [label] in the list row showing [brief]. */
    private fun button(list: ViewGroup, brief: String, label: String): Button {
        // Flattens a view tree depth first, each view before its children.
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { brief in texts(it) }
        // Rows can hold hidden buttons, so only a visible one with the label counts.
        return all(row).filterIsInstance<Button>().first { it.text == label && it.visibility == View.VISIBLE }
    }

    @Test
    fun tabsDropOffEditAndDelete() {
        val store = Shop.server.store
        val user = Shop.login()
        fun goods(name: String, draft: Boolean) = store.saveGoods(user, null, draft, GoodsFields(3, name, 10.0, 20.0, "",
                "$name 简介", "", "http://127.0.0.1:8080/files/$name.jpg", "江苏省", "苏州市", "姑苏区", 0.0, 0.0))
        val earphones = goods("耳机", false)
        goods("键盘", false)
        goods("鼠标", true)
        val act = launch<MyPublishListActivity>()
        val list = act.findViewById<ViewGroup>(R.id.mRecyclerView)
        val tabs = act.findViewById<TabLayout>(R.id.mTab)
        // Only texts ending in 简介, the briefs, are compared, in on-screen order.
        fun shows(vararg briefs: String) = waitUntil("list ${briefs.toList()}, shown ${texts(list)}") {
            texts(list).filter { it.endsWith("简介") } == briefs.toList()
        }
        // Newest first: 键盘 was saved after 耳机.
        shows("键盘 简介", "耳机 简介")
        button(list, "耳机 简介", "下架").performClick()
        shows("键盘 简介")
        assertEquals(Goods.OFF, earphones.status)

        tabs.getTabAt(1)!!.select()
        shows("耳机 简介")
        button(list, "耳机 简介", "编辑").performClick()
        val edit = follow(act, PublishGoodsActivity::class.java)
        val title = edit.findViewById<TextView>(R.id.mTitleEt)
        // The edit screen fills its fields from the goods after opening, so the title is polled.
        waitUntil("edit fields") { title.text.toString() == "耳机" }
        // The address shows city and area only, though the goods also stores the province.
        assertEquals(listOf("耳机 简介", "10.0", "20.0", "苏州市 姑苏区"),
                listOf(R.id.mDecEt, R.id.mPriceEt, R.id.mOriPriceEt, R.id.mAddressTv).map { edit.findViewById<TextView>(it).text.toString() })
        title.text = "耳机二代"
        edit.findViewById<View>(R.id.mPublishBtn).performClick()
        // The preview screen's own button is what sends the goods.
        follow(edit, PublishPreviewActivity::class.java).findViewById<View>(R.id.mPublishBtn).performClick()
        waitToast("发布成功")
        // The same goods is on sale again, renamed, keeping its album, category and address.
        assertEquals(listOf<Any>(Goods.SELLING, "耳机二代", 3, "江苏省 苏州市 姑苏区", earphones.album),
                with(earphones.fields) { listOf(earphones.status, goodsName, cateId, "$province $city $area", earphones.album) })

        tabs.getTabAt(2)!!.select()
        shows("鼠标 简介")
        button(list, "鼠标 简介", "删除").performClick()
        // The test waits for the store's draft list to empty; the two goods on sale, 耳机二代 and 键盘,
        // remain.
        waitUntil("draft deleted") { store.myGoods(user, Goods.DRAFT).isEmpty() }
        assertEquals(2, store.myGoods(user, Goods.SELLING).size)
    }
}
