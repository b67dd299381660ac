// Stand-in for Anko (org.jetbrains.anko, anko-commons 0.10.x): the intent helpers the app calls,
// startActivity<T>(vararg pairs) on a Context and startActivityForResult<T>(requestCode, vararg pairs)
// on an Activity, for the extra types the app passes (Int and Serializable). Anko is not served by the
// registries here.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

/**
 * Starts activity [T] with the given pairs as intent extras.
 */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(this, T::class.java, params)

/**
 * Starts activity [T] for a result with [requestCode] and the given pairs as intent extras.
 */
inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivityForResult(this, T::class.java, requestCode, params)

@PublishedApi
internal object AnkoInternals {

    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    @JvmStatic
    fun internalStartActivityForResult(act: Activity, activity: Class<out Activity>, requestCode: Int,
                                       params: Array<out Pair<String, Any?>>) {
        act.startActivityForResult(createIntent(act, activity, params), requestCode)
    }

    @JvmStatic
    private fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        if (params.isNotEmpty()) fillIntentArguments(intent, params)
        return intent
    }

    /**
     * Puts each pair as an extra: an Int as an int extra, any other Serializable as a Serializable
     * extra. Any other value (null included) throws IllegalArgumentException.
     */
    @JvmStatic
    private fun fillIntentArguments(intent: Intent, params: Array<out Pair<String, Any?>>) {
        // Anko puts a null value as a null Serializable extra, also accepts Parcelable and Bundle
        // values, and throws AnkoException for other types, while this stub throws
        // IllegalArgumentException for all of them.
        params.forEach {
            val value = it.second
            when (value) {
                is Int -> intent.putExtra(it.first, value)
                is Serializable -> intent.putExtra(it.first, value)
                else -> throw IllegalArgumentException("Intent extra ${it.first} has wrong type ${value?.javaClass?.name}")
            }
        }
    }
}
