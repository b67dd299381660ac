/*
 * Groups a domain and a token with a mutable ArrayList of key strings.
 */
package com.pririlix.base.data.protocol

import java.util.ArrayList

data class UploadTokenResult(val domain: String, val key: ArrayList<String>, val token: String)
