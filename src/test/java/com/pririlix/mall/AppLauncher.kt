package com.pririlix.mall

import com.pririlix.Shop
import com.pririlix.follow
import com.pririlix.launch
import com.pririlix.mall.ui.activity.MainActivity
import com.pririlix.mall.ui.activity.SplashActivity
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
        Shop.server
        val splash = launch<SplashActivity>()
        assertTrue(splash.isFinishing)
        val main = follow(splash, MainActivity::class.java)
        // The home feed's categories come from the server.
        waitUntil("home categories") { texts(main.window.decorView).contains("数码") }
        println("Screen of " + main.javaClass.simpleName + ":")
        texts(main.window.decorView).forEach { println("  " + it) }
    }
}
