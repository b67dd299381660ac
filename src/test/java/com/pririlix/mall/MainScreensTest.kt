/*
 * Exercises MainActivity through Robolectric's activity controller: switching between the home and
 * Me tabs, keeping the tab fragments across recreate, the two-press Back exit, and the Me tab's
 * entries before and after login. Each test touches Shop.server first so the server exists before
 * any screen asks it for data. The helper texts reads what the screen shows, and opened reads what
 * it tried to start. The main looper is idled after clicks so fragment transactions finish before
 * visibility is checked.
 */
package com.pririlix.mall

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.pririlix.Shop
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.goods.ui.fragment.HomeFragment
import com.pririlix.lastToast
import com.pririlix.mall.ui.activity.MainActivity
import com.pririlix.mall.ui.fragment.MeFragment
import com.pririlix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Start (MainActivity's tabs and double Back) and the Me tab. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    /**
     * These are the clickable Me-tab views. Logged out, each must open LoginActivity; logged in,
     * they map in this order onto the list asserted near the end of meTabLoggedOutThenLoggedIn.
     */
    private val entries = listOf(R.id.mSoldTv, R.id.mBuyTv, R.id.mPublishTv, R.id.mWantTv, R.id.mUserIconIv,
            R.id.mUserNameTv, R.id.mBalanceNTv, R.id.mBalanceTv)

    /** The screen [from] asked to open: class, role_status and the page after "index.html". */
    private fun opened(from: Activity): String {
        // Checks the activity's own started intents first, then the application's, since a start
        // may go through either. Reading pops the intent, so each click is matched with one start.
        // The !! fails the test if nothing was started.
        val i = (shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity)!!
        // Builds keys such as OrderActivity2 (role_status 2) or MyWebViewActivity#/wallet?
        // (page_url with everything through index.html dropped). A role_status of 0 or an absent
        // one adds nothing.
        return i.component!!.shortClassName.substringAfterLast('.') + (i.getIntExtra("role_status", 0).takeIf { it > 0 } ?: "") +
                (i.getStringExtra("page_url")?.substringAfter("index.html") ?: "")
    }

    private fun texts(me: View, vararg ids: Int) = ids.map { me.findViewById<TextView>(it).text.toString() }

    @Test
    fun startTabsAndDoubleBack() {
        Shop.server
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = ctl.get()
        val fm = main.supportFragmentManager
        val home = main.findViewById<View>(R.id.btn_home)
        val mine = main.findViewById<View>(R.id.btn_mine)
        fun shown() = fm.fragments.filter { (it is HomeFragment || it is MeFragment) && it.isVisible }.map { it.javaClass.simpleName }
        assertEquals(listOf("HomeFragment"), shown())
        assertTrue(home.isSelected)
        mine.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("MeFragment"), shown())
        assertTrue(mine.isSelected && !home.isSelected)
        home.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("HomeFragment"), shown())
        assertTrue(home.isSelected && !mine.isSelected)

        // Recreated (e.g. rotated), it holds one copy of each tab and shows only home.
        val again = ctl.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored fragments are reused rather than added again, so exactly one of each tab
        // class remains, with home listed first.
        val tabs = again.supportFragmentManager.fragments.filter { it is HomeFragment || it is MeFragment }
        assertEquals(listOf("HomeFragment", "MeFragment"), tabs.map { it.javaClass.simpleName })
        assertEquals(listOf(true, false), tabs.map { it.isVisible })

        // The first Back only shows the toast and keeps the activity open; the second one finishes
        // it.
        again.onBackPressed()
        assertEquals("再按一次退出程序", lastToast())
        assertFalse(again.isFinishing)
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun meTabLoggedOutThenLoggedIn() {
        Shop.server
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = ctl.get()
        main.findViewById<View>(R.id.btn_mine).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val me = main.supportFragmentManager.fragments.first { it is MeFragment }.view!!
        assertEquals(listOf("登录/注册"), texts(me, R.id.mUserNameTv))
        entries.forEach { me.findViewById<View>(it).performClick(); assertEquals("LoginActivity", opened(main)) }

        // Logged in elsewhere with a cached profile; the server has meanwhile changed the nickname.
        val user = Shop.login()
        AppPrefsUtils.putString("sp_user_nick_name", "缓存昵称")
        AppPrefsUtils.putString("sp_user_balance", "12.5")
        AppPrefsUtils.putInt("sp_user_points", 30)
        AppPrefsUtils.putInt("isalipaysure", 1)
        Shop.server.store.setNickname(user, "新昵称")
        // Cycling through restart and resume makes MeFragment redraw, first from the cached prefs
        // and then again when the server's profile arrives.
        ctl.pause().stop().restart().resume()
        val shown = intArrayOf(R.id.mUserNameTv, R.id.mBalanceTv, R.id.mScoreNumTv, R.id.mCertifiedDes, R.id.mGoCertifiedTv)
        assertEquals(listOf("缓存昵称", "￥12.5", "30", "您已完成支付宝实名认证", "已认证"), texts(me, *shown))
        // Points turning to 0 marks the server's answer. The new user's stored balance, points and
        // certification replace the cached ones, while the name shown stays the cached one.
        waitUntil("profile from the server") { texts(me, R.id.mScoreNumTv) == listOf("0") }
        assertEquals(listOf("缓存昵称", "￥0.0", "0", "您还未完成支付宝实名认证", "去认证"), texts(me, *shown))
        // The server's stored balance, points and certification arrive with the next refresh.
        user.balance = 58.8; user.points = 12; user.isalipaysure = 1
        ctl.pause().stop().restart().resume()
        // The server nickname from the earlier answer is shown on this resume without waiting,
        // while the numbers still need the new refresh.
        assertEquals(listOf("新昵称"), texts(me, R.id.mUserNameTv))
        waitUntil("stored values from the server") { texts(me, R.id.mScoreNumTv) == listOf("12") }
        assertEquals(listOf("新昵称", "￥58.8", "12", "您已完成支付宝实名认证", "已认证"), texts(me, *shown))

        assertEquals(listOf("OrderActivity2", "OrderActivity22", "MyPublishListActivity", "MyCollectionActivity",
                "UserInfoActivity", "UserInfoActivity", "MyWebViewActivity#/wallet?", "MyWebViewActivity#/wallet?"),
                entries.map { me.findViewById<View>(it).performClick(); opened(main) })
        me.findViewById<View>(R.id.mGoCertifiedTv).performClick()
        assertEquals("MyWebViewActivity#/setali?userId=${user.id}&isSet=1", opened(main))

        // Left before the refresh answers: the answer is dropped, not drawn on the destroyed view.
        ctl.pause().stop().restart().resume().pause().stop().destroy()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // An answer drawn on the destroyed view would log a NullPointer message under the
        // MeFragment tag, so the filtered list must stay empty.
        assertEquals(listOf<String>(), ShadowLog.getLogsForTag("MeFragment").map { it.msg }.filter { it.contains("NullPointer") })
    }
}
