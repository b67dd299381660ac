/*
 * Carries a user id plus two integers, keynum and type.
 */
package com.pririlix.base.data.protocol

class UploadTokenReq(val userId: String, val keynum: Int, val type: Int)
