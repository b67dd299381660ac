/*
 * Request data for a profile edit: icon, name, gender and signature.
 */
package com.pririlix.user.data.protocol

data class EditUserReq(val userIcon: String, val userName: String, val gender: String, val sign: String)
