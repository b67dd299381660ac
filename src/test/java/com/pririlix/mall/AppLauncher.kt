/*
 * Seeds two goods through the server store under a fresh seller, then runs the real start path.
 * SplashActivity must already be finishing when launch returns, and follow yields the MainActivity
 * it started. The test polls the decor view until the home feed shows a category and one seeded
 * title. Goods are stored before launch so they exist when the home screen asks for them, and the
 * final screen's texts are printed.
 */
package com.pririlix.mall

import com.pririlix.Shop
import com.pririlix.follow
import com.pririlix.launch
import com.pririlix.mall.ui.activity.MainActivity
import com.pririlix.mall.ui.activity.SplashActivity
import com.pririlix.stubserver.GoodsFields
import com.pririlix.texts
import com.pririlix.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start here, where Robolectric is the host: starts the server stand-in, launches the
 * launcher activity, follows it to MainActivity and prints the texts on screen
 * (`mvn -B test -Dtest=AppLauncher`).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        // Two goods on sale, as a seller of the server would publish them.
        val seller = Shop.newUser()
        for ((name, price) in listOf("九成新自行车" to 260.0, "旧书一套" to 35.0)) {
            Shop.server.store.saveGoods(seller, null, false, GoodsFields(2, name, price, price * 2, "", name, name,
                    "", "北京市", "北京市", "朝阳区", 0.0, 0.0))
        }
        val splash = launch<SplashActivity>()
        // The splash screen hands off at once, so it is finishing by the time launch returns.
        assertTrue(splash.isFinishing)
        val main = follow(splash, MainActivity::class.java)
        // The home feed's categories and goods come from the server.
        waitUntil("home categories and goods") { texts(main.window.decorView).containsAll(listOf("数码", "旧书一套")) }
        println("Screen of " + main.javaClass.simpleName + ":")
        texts(main.window.decorView).forEach { println("  " + it) }
    }
}
