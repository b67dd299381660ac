/*
 * Hosts MessageFragment in a bare FragmentActivity with one user logged in after a second user was
 * created. The list must show the logged-in user's welcome message and never the other user's. The
 * test then resolves the push provider by its ARouter path and requires a non-empty push id.
 */
package com.pririlix.message

import android.support.v4.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.Shop
import com.pririlix.message.ui.fragment.MessageFragment
import com.pririlix.provider.PushProvider
import com.pririlix.texts
import com.pririlix.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The message list and the push provider. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {
    @Test
    fun listsCallersMessagesAndGivesPushId() {
        val other = Shop.newUser()
        val user = Shop.login()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view exists before the wait starts
        // polling.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MessageFragment()).commitNow()
        waitUntil("welcome message") { texts(host.window.decorView).contains("欢迎你，${user.nickname}！注册成功。") }
        assertTrue(texts(host.window.decorView).contains("欢迎加入"))
        assertFalse(texts(host.window.decorView).contains("欢迎你，${other.nickname}！注册成功。"))

        val push = ARouter.getInstance().build("/messageCenter/push").navigation() as PushProvider
        assertTrue(push.getPushId().isNotEmpty())
    }
}
