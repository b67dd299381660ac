// Stand-in for Anko (org.jetbrains.anko, anko-commons 0.10.x): Context.dimen(resId) and Context.px2sp(px).
// Anko is not served by the registries here.
package org.jetbrains.anko

import android.content.Context

/**
 * The dimension resource [resource] in whole pixels.
 */
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

/**
 * [px] pixels converted to scaled pixels.
 */
fun Context.px2sp(px: Int): Float = px.toFloat() / resources.displayMetrics.scaledDensity
