/*
 * Holds the same username, password and code fields that UserApi.register sends.
 */
package com.pririlix.user.data.protocol

data class RegisterReq(val username: String, val password: String, val code: String)
