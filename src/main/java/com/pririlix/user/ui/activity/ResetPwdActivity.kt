/*
 * Password reset screen for a user whose mobile is stored under sp_user_mobile. The code is
 * requested for that stored number. Confirm checks the code, then the new password, and calls
 * resetPwd with the stored mobile. The presenter's answer is shown as a toast, and the screen then
 * closes.
 */
package com.pririlix.user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.pririlix.base.ext.onClick
import com.pririlix.base.injection.module.UploadModule
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.user.R
import com.pririlix.user.injection.component.DaggerUserComponent
import com.pririlix.user.injection.module.UserModule
import com.pririlix.user.presenter.ResetPwdPresenter
import com.pririlix.user.presenter.view.ResetPwdView
import kotlinx.android.synthetic.main.activity_reset_pwd.*
import org.jetbrains.anko.toast

/**
 * 重置密码页, opened from the user info screen. The code goes to the stored mobile.
 */
class ResetPwdActivity : BaseMvpActivity<ResetPwdPresenter>(), ResetPwdView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_pwd)

        initView()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).uploadModule(UploadModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        // Display only; the mobile cannot be changed on this screen.
        mMobileTv.text = AppPrefsUtils.getString("sp_user_mobile")

        mVerifyCodeBtn onClick {
            // The number is read from preferences on each tap, not from mMobileTv.
            mPresenter.sendIdentifyingCode(AppPrefsUtils.getString("sp_user_mobile"))
        }

        mConfirmBtn onClick {
            val mobile = AppPrefsUtils.getString("sp_user_mobile")
            val code = mVerifyCodeEt.text.toString()
            val pwd = mPwdEt.text.toString()
            // The code is checked before the password, so with both empty only the code prompt
            // shows.
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码")
            } else if (TextUtils.isEmpty(pwd)) {
                toast("请输入新密码")
            } else {
                // The arguments go as mobile, password, code, matching RegisterActivity's order.
                mPresenter.resetPwd(mobile, pwd, code)
            }
        }
    }

    override fun onCodeSendResult(result: Boolean) {
        toast(if (result) "验证码已发送" else "验证码发送失败")
    }

    /**
     * The message text is shown as it comes, and the screen closes on every call, whatever the
     * text says.
     */
    override fun onResetPwdResult(result: String) {
        toast(result)
        finish()
    }
}
