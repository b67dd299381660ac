/*
 * Holds one user's profile and account figures; UserRepository.getUserInfo returns it wrapped in a
 * BaseResp.
 */
package com.pririlix.user.data.protocol

data class UserInfo(
        val user_id: Int,
        val avatar: String,
        val username: String,
        val nickname: String,
        val mobile: String,
        val email: String,
        val sex: String,
        val sign: String,
        val balance: Double,
        val buyednum: Int,
        val sellednum: Int,
        val points: Int,
        val isalipaysure: Int
)
