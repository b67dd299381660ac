// Stand-in for Anko (org.jetbrains.anko, anko-commons 0.10.x): doAsync {} on a background thread and
// uiThread {} back on the main thread. Anko is not served by the registries here.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The receiver of a [doAsync] task; [uiThread] hands [receiver] back on the main thread.
 */
class AnkoAsyncContext<T>(val receiver: T)

/**
 * Background threads are daemons, so a pending task never keeps the process alive.
 */
internal object BackgroundExecutor {
    val executor: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "anko-async").apply { isDaemon = true }
    }
}

/**
 * Runs [task] on a background thread. A thrown exception has its stack trace printed.
 */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit) {
    val context = AnkoAsyncContext(this)
    BackgroundExecutor.executor.execute {
        try {
            context.task()
        } catch (thr: Throwable) {
            thr.printStackTrace()
        }
    }
}

/**
 * Runs [f] with the receiver on the main thread: at once when already there, else posted to it.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit) {
    // The receiver here is held strongly, so f always runs, whereas Anko holds the receiver by a
    // weak reference and skips f once it has been collected.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(receiver)
    } else {
        Handler(Looper.getMainLooper()).post { f(receiver) }
    }
}
