// Stand-in for Anko (org.jetbrains.anko.support.v4, anko-support-v4-commons 0.10.x):
// startActivity<T>(vararg pairs) on a support Fragment. Anko is not served by the registries here.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.support.v4.app.Fragment
import org.jetbrains.anko.AnkoInternals

/**
 * Starts activity [T] from this fragment's activity with the given pairs as intent extras.
 */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
        AnkoInternals.internalStartActivity(activity, T::class.java, params)
