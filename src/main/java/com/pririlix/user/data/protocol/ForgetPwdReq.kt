/*
 * Holds the mobile number and verification code for password recovery.
 */
package com.pririlix.user.data.protocol

data class ForgetPwdReq(val mobile: String, val verifyCode: String)
