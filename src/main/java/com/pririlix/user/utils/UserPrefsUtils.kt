/*
 * Saves the user profile and login token into app preferences through AppPrefsUtils, under the
 * keys UserInfoActivity reads back. putUserInfo writes every key on each call. A null profile
 * overwrites the keys with defaults, which is how logout clears the stored info.
 */
package com.pririlix.user.utils

import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.user.data.protocol.UserInfo

object UserPrefsUtils {

    fun putUserInfo(userInfo: UserInfo?) {
        // -1 stands for no user id, while the count and flag ints below default to 0.
        AppPrefsUtils.putInt("sp_user_id", userInfo?.user_id ?: -1)
        AppPrefsUtils.putString("sp_user_icon", userInfo?.avatar ?: "")
        AppPrefsUtils.putString("sp_user_name", userInfo?.username ?: "")
        AppPrefsUtils.putString("sp_user_nick_name", userInfo?.nickname ?: "")
        AppPrefsUtils.putString("sp_user_mobile", userInfo?.mobile ?: "")
        AppPrefsUtils.putString("sp_user_email", userInfo?.email ?: "")
        AppPrefsUtils.putString("sp_user_gender", userInfo?.sex ?: "")
        AppPrefsUtils.putString("sp_user_sign", userInfo?.sign ?: "")

        // The balance is stored as its string form, or as an empty string when the profile or the
        // balance is null.
        AppPrefsUtils.putString("sp_user_balance", userInfo?.balance?.toString() ?: "")
        AppPrefsUtils.putInt("sp_user_selled_num", userInfo?.sellednum ?: 0)
        AppPrefsUtils.putInt("sp_user_buy_num", userInfo?.buyednum ?: 0)
        AppPrefsUtils.putInt("sp_user_points", userInfo?.points ?: 0)
        AppPrefsUtils.putInt("isalipaysure", userInfo?.isalipaysure ?: 0)
    }

    /**
     * This returns whatever string was last stored, which is empty after logout.
     */
    fun getToken(): String {
        return AppPrefsUtils.getString("token")
    }


    fun setToken(token: String) {
        AppPrefsUtils.putString("token", token)
    }
}
