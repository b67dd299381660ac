package com.pririlix.base

import android.content.Intent
import com.pririlix.base.common.AppManager
import com.pririlix.launch
import com.pririlix.mall.wxapi.WXPayEntryActivity
import com.pririlix.pay.ui.activity.MyWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Base rules not already met by a job test (convert's failing state and checkNetWork offline are in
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
        assertEquals(listOf(true, true, false), (wx + web).map { it.isFinishing })
    }
}
