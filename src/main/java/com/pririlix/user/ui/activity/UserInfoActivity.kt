/*
 * Shows the signed-in user's profile from stored preferences and opens the screens that edit it.
 * initView wires the buttons once, in onCreate. initData rereads the preferences on each onResume,
 * so values saved by the edit screens appear on return. The address and Alipay buttons open a
 * routed web page, and the Alipay one adds the stored user id and alipay flag as query parameters.
 * Logout goes through UserPrefsUtils and then closes the screen.
 */
package com.pririlix.user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.activity.BaseActivity
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.base.utils.GlideUtils
import com.pririlix.user.R
import com.pririlix.user.utils.UserPrefsUtils
import kotlinx.android.synthetic.main.activity_user_info.*
import org.jetbrains.anko.startActivity

class UserInfoActivity : BaseActivity() {

    /**
     * These fields are filled and read only inside initData; they hold the last values loaded from
     * preferences.
     */
    private var mUserIcon: String = ""
    private var mUserName: String = ""
    private var mNickName: String = ""
    private var mUserMobile: String = ""
    private var mUserGender: String = ""
    private var mUserSign: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)

        initView()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only on creation, so edits made in the modify screens
        // show when the user comes back.
        initData()
    }

    private fun initView() {

        mModifyAvatarBtn onClick {
            startActivity<ModifyAvatarActivity>()
        }

        mModifyNickNameBtn onClick {
            startActivity<ModifyNickNameActivity>()
        }

        mModifyPhoneNumBtn onClick {
            startActivity<ResetPhoneNumActivity>()
        }

        mModifyPwd onClick {
            startActivity<ResetPwdActivity>()
        }

        mAddressBtn onClick {
            ARouter.getInstance().build("/paySDK/buy")
                    .withString("page_url", "https://www.shop.example/fish/index.html#/address?")
                    .navigation()
        }

        mAliPay onClick {
            // The id and flag are read when the button is clicked; after logout, putUserInfo has
            // stored -1 and 0 for them, and those are sent.
            ARouter.getInstance().build("/paySDK/buy")
                    .withString("page_url", "https://www.shop.example/fish/index.html#/setali?" + "userId=" + AppPrefsUtils.getInt("sp_user_id") + "&isSet=" + AppPrefsUtils.getInt("isalipaysure"))
                    .navigation()
        }

        // Logout: clear the token and stored user info, then close
        mLogoutBtn onClick {
            UserPrefsUtils.setToken("")
            // A null profile makes putUserInfo overwrite each key with a default instead of
            // removing it.
            UserPrefsUtils.putUserInfo(null)
            finish()
        }
    }

    private fun initData() {
        mUserIcon = AppPrefsUtils.getString("sp_user_icon")
        mUserName = AppPrefsUtils.getString("sp_user_name")
        mNickName = AppPrefsUtils.getString("sp_user_nick_name")
        mUserMobile = AppPrefsUtils.getString("sp_user_mobile")
        mUserGender = AppPrefsUtils.getString("sp_user_gender")
        mUserSign = AppPrefsUtils.getString("sp_user_sign")

        // Glide is skipped when no avatar is stored, for example after logout wrote an empty
        // string, so the layout's own image stays.
        if (mUserIcon != "")GlideUtils.loadUrlImage(this, mUserIcon, mUserIconIv)
        // An empty nickname falls back to the username; for example, nickname "" and username "u1"
        // shows "u1".
        mNickNameEt.text = if (TextUtils.isEmpty(mNickName)) mUserName else mNickName
        mUserMobileTv.text = mUserMobile
    }
}
