/*
 * Holds the mobile number, password and push ID for a login.
 */
package com.pririlix.user.data.protocol

data class LoginReq(val mobile: String, val password: String, val pushId: String)
