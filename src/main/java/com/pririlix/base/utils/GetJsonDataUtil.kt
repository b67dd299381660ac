/*
 * Reads one whole asset file into a string through the application-wide context, so callers pass
 * only a file name. use closes the reader even when reading throws.
 */
package com.pririlix.base.utils

import com.pririlix.base.common.BaseApplication

/**
 * Reads a text file from the app's assets.
 */
class GetJsonDataUtil {
    /**
     * The whole content of assets/fileName as UTF-8 text.
     */
    fun getJson(fileName: String): String {
        return BaseApplication.context.assets.open(fileName).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
