// Stand-in for Anko (org.jetbrains.anko, anko-commons 0.10.x): doAsync {} on a background thread and
// uiThread {} back on the main thread. Anko is not served by the registries here.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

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
 * Runs [task] on a background thread. A thrown exception goes to [exceptionHandler]
 * (by default its stack trace is printed).
 */
fun <T> T.doAsync(
        exceptionHandler: ((Throwable) -> Unit)? = { it.printStackTrace() },
        task: AnkoAsyncContext<T>.() -> Unit
): Future<Unit> {
    val context = AnkoAsyncContext(this)
    return BackgroundExecutor.executor.submit(Callable<Unit> {
        try {
            context.task()
        } catch (thr: Throwable) {
            exceptionHandler?.invoke(thr)
        }
        Unit
    })
}

/**
 * Runs [f] with the receiver on the main thread: at once when already there, else posted to it.
 */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = receiver
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f(ref)
    } else {
        Handler(Looper.getMainLooper()).post { f(ref) }
    }
    return true
}
