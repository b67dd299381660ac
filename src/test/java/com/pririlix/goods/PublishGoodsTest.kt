/*
 * Drives PublishGoodsActivity through publishing and through Back, answering its CameraActivity
 * request with temp files and setting its picker dialogs by hand. pictures waits on three private
 * lists read by reflection: the uploaded addresses and the address and category picker data, since
 * pick needs that data loaded. Results are checked in the shop server's store, down to the bytes
 * of each uploaded file.
 */
package com.pririlix.goods

import android.app.Activity
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.pririlix.*
import com.pririlix.goods.ui.activity.CameraActivity
import com.pririlix.goods.ui.activity.PublishGoodsActivity
import com.pririlix.goods.ui.activity.PublishPreviewActivity
import com.pririlix.stubserver.Goods
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** Publish with pictures, address, category and preview; save a draft on Back. */
@RunWith(RobolectricTestRunner::class)
class PublishGoodsTest {
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads a private List field by reflection and returns its size; f must be declared on the
     * object's own class.
     */
    private fun size(a: Any, f: String) = (a.javaClass.getDeclaredField(f).apply { isAccessible = true }.get(a) as List<*>).size

    /** Answers the CameraActivity opened by the add button with files of [contents]; waits for their upload. */
    private fun pictures(act: PublishGoodsActivity, vararg contents: String) {
        answer(act, *contents.map { c -> File.createTempFile("pic", ".jpg").also { it.writeText(c) }.path }.toTypedArray())
        // Done when every picture has an uploaded address and both picker lists are filled; the
        // product is 0 while either is empty.
        waitUntil("uploads, picker data") { listOf("remoteImageUrlList", "options3Items", "optionCategoryItems").map { size(act, it) }
                .let { it[0] == contents.size && it[1] * it[2] > 0 } }
    }

    /** Answers the CameraActivity opened by the add button with [paths]. */
    private fun answer(act: Activity, vararg paths: String) {
        act.findViewById<View>(R.id.mAddImageBtn).performClick()
        val asked = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(CameraActivity::class.java.name, asked.component!!.className)
        // The request to CameraActivity is answered with the given paths as its picture extra.
        shadowOf(act).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra("result_data_get_picture", paths))
    }

    /** Taps [id], turns the picker dialog's columns to [at] and confirms. */
    private fun pick(act: Activity, id: Int, vararg at: Int) {
        act.findViewById<View>(id).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Gathers every NumberPicker in the dialog depth first, which is taken as column order.
        fun cols(v: View): List<NumberPicker> = if (v is NumberPicker) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cols(g.getChildAt(it)) } }.orEmpty()
        val columns = cols(dialog.window!!.decorView)
        at.forEachIndexed { i, v -> columns[i].value = v }
        dialog.getButton(BUTTON_POSITIVE).performClick()
        // Runs pending main-looper work so the picked text is shown before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun publishUploadsPicturesAndSendsPickedAddressAndCategory() {
        val user = Shop.login()
        val act = launch<PublishGoodsActivity>()
        pictures(act, "front", "back")
        act.findViewById<View>(R.id.mPublishBtn).performClick()
        waitToast("请填写商品标题")
        // Columns province, city, area set to 4, 1, 2 give 江苏省 苏州市 姑苏区.
        pick(act, R.id.mAddressTv, 4, 1, 2)
        // Category column 2 is 图书, stored as category id 4.
        pick(act, R.id.mCategoryTv, 2)
        assertEquals(listOf("江苏省 苏州市 姑苏区", "图书"), listOf(act.text(R.id.mAddressTv), act.text(R.id.mCategoryTv)))
        mapOf(R.id.mTitleEt to "旧书", R.id.mDecEt to "九成新", R.id.mPriceEt to "12.5", R.id.mOriPriceEt to "30")
                .forEach { (id, s) -> act.findViewById<TextView>(id).text = s }
        act.findViewById<View>(R.id.mPublishBtn).performClick()
        val preview = follow(act, PublishPreviewActivity::class.java)
        waitUntil("preview") { texts(preview.window.decorView).containsAll(listOf("旧书", "九成新")) }
        preview.findViewById<View>(R.id.mPublishBtn).performClick()
        waitToast("发布成功")
        // A successful publish closes both the preview and the edit screen.
        assertTrue(preview.isFinishing && act.isFinishing)
        val goods = Shop.server.store.myGoods(user, Goods.SELLING).single()
        with(goods.fields) {
            assertEquals(listOf<Any>(4, "旧书", "九成新", 12.5, 30.0, "江苏省", "苏州市", "姑苏区"),
                    listOf(cateId, goodsName, goodsBrief, nowPrice, originalPrice, province, city, area))
            assertTrue(goodsImage in goods.album)
        }
        // Each album address names a stored file by its part after /files/, whose bytes are the
        // texts written into the temp files.
        assertEquals(setOf("front", "back"), goods.album.map { String(Shop.server.store.file(it.substringAfter("/files/"))!!) }.toSet())
    }

    @Test
    fun backWithoutPicturesClosesAndWithPicturesSavesDraft() {
        val user = Shop.login()
        val empty = launch<PublishGoodsActivity>()
        // With no picture, Back closes the screen without a dialog.
        empty.onBackPressed()
        assertTrue(empty.isFinishing)

        // Offline the categories never load: a draft then fails without a crash and the screen stays.
        val cm = empty.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val net = shadowOf(cm)
        val online = cm.activeNetworkInfo
        // The next screen starts offline; the saved network info is restored once the check is
        // done.
        net.setActiveNetworkInfo(null)
        val offline = launch<PublishGoodsActivity>()
        answer(offline, "a.jpg")
        offline.onBackPressed()
        // Back with a picture asks first; the positive button chooses to save a draft.
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        waitToast("网络不可用")
        assertFalse(offline.isFinishing)
        net.setActiveNetworkInfo(online)

        val act = launch<PublishGoodsActivity>()
        pictures(act, "lamp")
        // No such file exists, so its upload fails and the album keeps only the lamp picture.
        answer(act, File("gone.jpg").absolutePath) // a picture whose upload fails is not saved
        waitToast("图片上传失败")
        // Columns 0, 0, 1 give 北京市 and 西城区, and the draft stores 北京市 as city too.
        pick(act, R.id.mAddressTv, 0, 0, 1)
        assertEquals("北京市 西城区", act.text(R.id.mAddressTv))
        act.findViewById<TextView>(R.id.mTitleEt).text = "台灯"
        act.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        waitToast("保存成功")
        assertTrue(act.isFinishing)
        // No category picked: the first one (数码, id 2); a municipality is its own city; no price is 0.
        val draft = Shop.server.store.myGoods(user, Goods.DRAFT).single()
        with(draft.fields) {
            assertEquals(listOf<Any>(2, "台灯", "北京市", "北京市", "西城区", 0.0),
                    listOf(cateId, goodsName, province, city, area, nowPrice))
        }
        assertEquals(1, draft.album.size)
    }
}
