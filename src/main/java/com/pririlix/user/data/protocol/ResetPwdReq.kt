/*
 * Pairs a mobile number with the new password for a reset.
 */
package com.pririlix.user.data.protocol

data class ResetPwdReq(val mobile: String, val pwd: String)
