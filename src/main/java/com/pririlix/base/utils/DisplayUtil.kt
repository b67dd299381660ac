/*
 * Converts dp to pixels and reports the screen size, all read from the display metrics of the
 * given context's resources.
 */
package com.pririlix.base.utils

import android.content.Context

object DisplayUtil {
    /**
     * dp to pixels, rounded.
     */
    fun dp2px(context: Context, dp: Float): Int {
        // Adding 0.5 before truncation rounds positive values: 4dp at density 2.625 is 10.5, plus
        // 0.5 gives 11 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
