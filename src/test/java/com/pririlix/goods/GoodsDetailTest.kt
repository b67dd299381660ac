/*
 * Tests GoodsDetailActivity against the shop server's store: the rows built for a goods, the
 * favourite heart, comments and buy now, then every action once the goods is removed. Each
 * on-screen change is also checked in the store. The heart's state is read as the drawable's
 * source resource id.
 */
package com.pririlix.goods

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.pririlix.Shop
import com.pririlix.follow
import com.pririlix.goods.ui.activity.GoodsDetailActivity
import com.pririlix.launch
import com.pririlix.lastToast
import com.pririlix.pay.ui.activity.MyWebViewActivity
import com.pririlix.waitToast
import com.pririlix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoodsDetailTest {
    /**
     * A getter, so each use reads the current Shop.server rather than one captured when the test
     * object was built.
     */
    private val store get() = Shop.server.store

    private fun open(id: Int) = launch<GoodsDetailActivity>(Intent().putExtra("goods_id", id))
    private fun heart(a: GoodsDetailActivity) = shadowOf(a.findViewById<ImageView>(R.id.mCollectionIv).drawable).createdFromResId

    /** Detail rows, favourite toggle (server and heart), comment, buy now. */
    @Test
    fun detailFavouriteCommentAndBuy() {
        val tag = "gd" + System.nanoTime()
        // The nickname and 12 points let the seller row's text be matched exactly.
        val seller = Shop.newUser().also { store.setNickname(it, "$tag-seller"); it.points = 12 }
        val goods = seedOnSale("$tag-name", seller = seller, album = "http://127.0.0.1:8080/a.jpg,http://127.0.0.1:8080/b.jpg")
        store.comment(Shop.newUser(), goods.id, "$tag-first")
        val me = Shop.login()
        val screen = open(goods.id)
        val list = screen.findViewById<RecyclerView>(R.id.mListView)
        // Description, one image row per album address (two here), seller and the one comment;
        // with no album and no comment, as in the second test, only two rows remain.
        waitUntil("detail") { list.adapter.itemCount == 5 }
        assertEquals(listOf(R.layout.layout_goods_detail_item_des, R.layout.layout_goods_detail_item_image,
                R.layout.layout_goods_detail_item_image, R.layout.layout_goods_detail_item_seller,
                R.layout.layout_goods_detail_item_comment), (0 until 5).map { list.adapter.getItemViewType(it) })
        assertTrue(goodsRowTexts(list, 0).containsAll(listOf("$tag-name", "¥99.0", "¥199.0")))
        // 在售 1 is this seller's one goods on sale, and 积分 12 is the points set above.
        assertTrue(goodsRowTexts(list, 3).containsAll(listOf("$tag-seller", "在售 1  成交 0  积分 12")))
        assertTrue(goodsRowTexts(list, 4).contains("$tag-first"))

        assertEquals(R.drawable.icon_heart_normal, heart(screen))
        screen.findViewById<View>(R.id.mCollectionIv).performClick()
        waitToast("收藏成功")
        assertEquals(listOf(goods.id), me.favorites.toList())
        assertEquals(R.drawable.icon_heart_selected, heart(screen))
        // A second screen on the same goods must start with the selected heart too, so the
        // favourite outlives this screen.
        assertEquals(R.drawable.icon_heart_selected, open(goods.id).let { waitUntil { heart(it) == R.drawable.icon_heart_selected }; heart(it) })
        screen.findViewById<View>(R.id.mCollectionIv).performClick()
        waitToast("取消收藏")
        assertTrue(me.favorites.isEmpty())
        assertEquals(R.drawable.icon_heart_normal, heart(screen))

        screen.findViewById<View>(R.id.mCommentBtn).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.mCommentView).visibility)
        // Blank-only text is refused at once, so the toast is read directly rather than awaited.
        val input = screen.findViewById<EditText>(R.id.mCommentEt).apply { setText("  ") }
        screen.findViewById<View>(R.id.mSendBtn).performClick()
        assertEquals("请输入文字内容", lastToast())
        input.setText("$tag-mine")
        screen.findViewById<View>(R.id.mSendBtn).performClick()
        // The new comment is appended as a sixth row and stored after the first one.
        waitUntil("comment shown") { list.adapter.itemCount == 6 }
        assertTrue(goodsRowTexts(list, 5).contains("$tag-mine"))
        assertEquals(listOf("$tag-first", "$tag-mine"), store.comments(goods.id).map { it.content })
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.mBottomView).visibility)

        screen.findViewById<View>(R.id.mBuyNowBtn).performClick()
        val web = follow(screen, MyWebViewActivity::class.java)
        // Buy now opens a web page whose address ends with the goods id, and the detail screen
        // closes itself.
        assertTrue(web.intent.getStringExtra("page_url").endsWith("goodsId=${goods.id}"))
        assertTrue(screen.isFinishing)
    }

    /** Goods removed on the server: favourite, comment and reopening show its refusal and change nothing. */
    @Test
    fun removedGoodsRefusesFavouriteAndComment() {
        val seller = Shop.newUser()
        val goods = seedOnSale("gone" + System.nanoTime(), seller = seller)
        Shop.login()
        val screen = open(goods.id)
        val list = screen.findViewById<RecyclerView>(R.id.mListView)
        waitUntil("detail") { list.adapter.itemCount == 2 }
        // The goods is removed while the screen still shows it, so every later action meets the
        // server's refusal.
        store.dropOrDelete(seller, "${goods.id}", 0)
        screen.findViewById<View>(R.id.mCollectionIv).performClick()
        waitToast("商品不存在")
        assertEquals(R.drawable.icon_heart_normal, heart(screen))
        screen.findViewById<View>(R.id.mCommentBtn).performClick()
        screen.findViewById<EditText>(R.id.mCommentEt).setText("hello")
        // Reset so the wait below needs a fresh 商品不存在 toast, not the one from the favourite tap.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.mSendBtn).performClick()
        waitToast("商品不存在")
        assertEquals(2, list.adapter.itemCount)
        ShadowToast.reset()
        // Reopening the removed goods shows the refusal and an empty list.
        assertEquals(0, open(goods.id).also { waitToast("商品不存在") }.findViewById<RecyclerView>(R.id.mListView).adapter.itemCount)
    }
}
