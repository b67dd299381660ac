/*
 * Mobile-number change screen. The old number is always read from sp_user_mobile, both for display
 * and for the code request. Confirm checks the code and the new number, remembers the new one, and
 * sends old, new and code to modifyPhoneNum. onModifySuccess writes the remembered number back to
 * sp_user_mobile only when the result is true.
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
import com.pririlix.user.presenter.ResetPhoneNumPresenter
import com.pririlix.user.presenter.view.ResetPhoneNumView
import kotlinx.android.synthetic.main.activity_reset_phone_num.*
import org.jetbrains.anko.toast

/**
 * 修改手机号页, opened from the user info screen. The code goes to the stored (old) mobile, and
 * on success the stored mobile becomes the new one.
 */
class ResetPhoneNumActivity : BaseMvpActivity<ResetPhoneNumPresenter>(), ResetPhoneNumView {

    /**
     * New mobile from the last confirm, kept so that onModifySuccess can store it; it is empty
     * until a confirm passes the checks.
     */
    private var mNewMobile: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_phone_num)

        initView()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).uploadModule(UploadModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        // Shown read-only; this screen never lets the user edit the old number.
        mOldMobileTv.text = AppPrefsUtils.getString("sp_user_mobile")

        mVerifyCodeBtn onClick {
            // It is read again at click time, and the typed new number is never used for the code.
            mPresenter.sendIdentifyingCode(AppPrefsUtils.getString("sp_user_mobile"))
        }

        mConfirmBtn onClick {
            // The old number comes from preferences rather than from mOldMobileTv, so both
            // requests use the same source.
            val oldMobile = AppPrefsUtils.getString("sp_user_mobile")
            val code = mVerifyCodeEt.text.toString()
            val newMobile = mNewMobileEt.text.toString()
            // The code is checked before the new number; the new number's format and whether it
            // equals the old one are not checked.
            if (TextUtils.isEmpty(code)) {
                toast("请输入验证码")
            } else if (TextUtils.isEmpty(newMobile)) {
                toast("请输入新手机号")
            } else {
                mNewMobile = newMobile
                mPresenter.modifyPhoneNum(oldMobile, newMobile, code)
            }
        }
    }

    override fun onCodeSendResult(result: Boolean) {
        toast(if (result) "验证码已发送" else "验证码发送失败")
    }

    override fun onModifyFail(result: Boolean) {
        toast("修改失败")
    }

    /**
     * The presenter forwards false here as well (it never calls onModifyFail).
     */
    override fun onModifySuccess(result: Boolean) {
        if (result) {
            // Only a true result replaces the stored number; on false the old one stays, so a
            // retry still sends the code to it.
            AppPrefsUtils.putString("sp_user_mobile", mNewMobile)
            toast("修改成功")
            finish()
        } else {
            toast("修改失败")
        }
    }
}
