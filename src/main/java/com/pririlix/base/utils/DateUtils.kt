/*
 * Turns server time strings into Date values and a past instant into a short relative Chinese
 * label. The label compares two millisecond instants that the caller supplies, so the code never
 * reads the clock itself.
 */
package com.pririlix.base.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Format of the times the server sends, e.g. "2018-05-01 13:45:00".
     */
    const val datePattern = "yyyy-MM-dd HH:mm:ss"

    private const val MINUTE = 60 * 1000L
    private const val HOUR = 60 * MINUTE
    private const val DAY = 24 * HOUR

    /**
     * Throws ParseException when date is null or does not match pattern.
     */
    @Throws(ParseException::class)
    fun stringToDate(date: String?, pattern: String): Date {
        // A new formatter is built on each call, so no formatter instance is shared between calls
        // or threads.
        return SimpleDateFormat(pattern, Locale.getDefault()).parse(date ?: "")!!
    }

    /**
     * How long before now the time was: "刚刚" under a minute (or in the future), then
     * "N分钟前", "N小时前", "N天前".
     */
    fun getTextTime(time: Long, now: Long): String {
        val diff = now - time
        return when {
            diff < MINUTE -> "刚刚"
            // Integer division truncates: a diff of 150000 ms is 2.5 minutes and gives "2分钟前".
            diff < HOUR -> "${diff / MINUTE}分钟前"
            diff < DAY -> "${diff / HOUR}小时前"
            else -> "${diff / DAY}天前"
        }
    }
}
