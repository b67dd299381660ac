/*
 * Shared Robolectric test helpers. Shop starts one StubServer on demand and creates users on it
 * through its store: newUser requests an SMS code, reads it back from the server and registers
 * with it, and login writes a token plus the user's id and mobile into preferences. The top-level
 * functions drive the main looper until a condition holds, read toasts, start activities or follow
 * the ones an activity started, and collect the visible texts of a view tree.
 */
package com.pririlix

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.stubserver.StubServer
import com.pririlix.stubserver.User
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicInteger

/**
 * Test plumbing shared by every test: the server stand-in on the port of the app's server_url
 * setting (started once per JVM), users made on it, and waiting for the app's background answers.
 */
object Shop {
    /**
     * start() runs inside the lazy block, so merely loading Shop opens no port.
     */
    val server: StubServer by lazy { StubServer(8080).start() }
    /**
     * The start value is nanoTime modulo 1,000,000, so separate runs begin at different points;
     * within one JVM incrementAndGet keeps every number distinct across threads.
     */
    private val seq = AtomicInteger((System.nanoTime() % 1000000).toInt())

    /**
     * For example, a counter of 123456 gives "13" + "000123456", that is 13000123456, an 11-digit
     * number.
     */
    fun newMobile(): String = "13" + "%09d".format(seq.incrementAndGet())

    /** A registered user with password "secret1". */
    fun newUser(): User {
        val mobile = newMobile()
        // The code must be sent before register, so that smsCode has a code to return; !! fails
        // the test if none was recorded.
        server.store.sendCode(mobile)
        return server.store.register(mobile, "secret1", server.smsCode(mobile)!!)
    }

    /** Stores a fresh token of [user] as the app's login does, and returns it. */
    fun login(user: User = newUser()): User {
        // Sets the same three values without going through the login screen; with no argument,
        // each call creates and logs in a new user.
        AppPrefsUtils.putString("token", server.store.newToken(user))
        AppPrefsUtils.putInt("sp_user_id", user.id)
        AppPrefsUtils.putString("sp_user_mobile", user.mobile)
        return user
    }
}

/** Runs the main looper until [done] holds: answers arrive on io threads, then hop to main. */
fun waitUntil(what: String = "condition", timeoutMs: Long = 8000, done: () -> Boolean) {
    // The deadline is computed once; the condition is checked after every idle, so an answer that
    // is already posted is seen without sleeping.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idle runs the tasks posted to the main looper, which is where results handed over from
        // io threads land.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // Past the deadline, check throws IllegalStateException with the description, so the
        // failing test names what it waited for.
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        // The short sleep gives background threads time to post their answers before the next
        // idle.
        Thread.sleep(15)
    }
}

/**
 * Null until any toast has been shown in the test.
 */
fun lastToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/** Waits until a toast with [text] shows. */
fun waitToast(text: String) = waitUntil("toast '$text', last '${lastToast()}'") { lastToast()?.contains(text) == true }

/** Starts (create, start, resume, visible) the activity class [A], optionally with [intent]. */
inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

/** The next activity the app asked to start from [from], started for real. */
fun <A : Activity> follow(from: Activity, cls: Class<A>): A {
    // The activity's own started intents are looked at first, then the application's, because some
    // starts are recorded on the application instead.
    val next = shadowOf(from).nextStartedActivity ?: shadowOf(from.application).nextStartedActivity
    // Fails, naming the expected and the actual component, when nothing was started or a different
    // class was started.
    check(next?.component?.className == cls.name) { "expected ${cls.name}, started ${next?.component}" }
    // The recorded intent is passed on, so its extras reach the new activity.
    return Robolectric.buildActivity(cls, next).setup().get()
}

/** The texts of the visible TextViews under [view], in layout order. */
fun texts(view: View): List<String> = when {
    // An invisible or gone view hides all of its children's text, because the recursion stops
    // here.
    view.visibility != View.VISIBLE -> emptyList()
    // Blank texts are dropped, so an empty TextView adds nothing to the list.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    // Children are visited depth-first in index order, which gives the layout order.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
