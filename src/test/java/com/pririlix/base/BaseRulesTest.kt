/*
 * Checks two base rules under Robolectric: AppManager finishing every open activity of one class
 * while other activities keep running, and DateUtils and YuanFenConverter turning a time gap and a
 * fen amount into display text. Each test gathers its results into one list and compares it in a
 * single assertion.
 */
package com.pririlix.base

import android.content.Intent
import com.pririlix.base.common.AppManager
import com.pririlix.base.utils.DateUtils
import com.pririlix.base.utils.YuanFenConverter
import com.pririlix.launch
import com.pririlix.mall.wxapi.WXPayEntryActivity
import com.pririlix.pay.ui.activity.MyWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Base rules not already met by another test (convert's failing state and checkNetWork offline are in
 * PayScreensTest.cashRegisterPaysOrder).
 */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {
    @Test
    fun finishActivityclassFinishesOnlyThatClass() {
        val web = launch<MyWebViewActivity>(Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity::class.java)
                .putExtra("page_url", "http://shop.example/?"))
        val wx = listOf(launch<WXPayEntryActivity>(), launch<WXPayEntryActivity>())
        AppManager.getInstance().finishActivityclass(WXPayEntryActivity::class.java)
        // The list is the two WXPayEntryActivity instances followed by the web view, so only the
        // first two may be finishing.
        assertEquals(listOf(true, true, false), (wx + web).map { it.isFinishing })
    }

    @Test
    fun textTimeAndYuan() {
        val now = 10L * 24 * 3600 * 1000
        val ago = listOf(30_000L, 5 * 60_000L, 3 * 3600_000L, 2 * 24 * 3600_000L, -60_000L)
        // With now at ten days, a gap of -60000 puts the time one minute ahead of now, and that
        // case also shows 刚刚.
        assertEquals(listOf("刚刚", "5分钟前", "3小时前", "2天前", "刚刚"), ago.map { DateUtils.getTextTime(now - it, now) })
        // Amounts are in fen: 5 shows as ¥0.05 and 1250 as ¥12.50, with two decimals.
        assertEquals(listOf("¥0.05", "¥12.50"), listOf(5L, 1250L).map { YuanFenConverter.changeF2YWithUnit(it) })
    }
}
