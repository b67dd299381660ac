/*
 * Handles the forgotten-password form. It checks locally that the mobile, code and new password
 * fields are filled, asks the presenter either to send a code or to reset the password, and after
 * the resulting login closes both itself and the login screen.
 */
package com.pririlix.user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.pririlix.base.common.AppManager
import com.pririlix.base.ext.onClick
import com.pririlix.base.injection.module.UploadModule
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.user.R
import com.pririlix.user.data.protocol.UserInfo
import com.pririlix.user.injection.component.DaggerUserComponent
import com.pririlix.user.injection.module.UserModule
import com.pririlix.user.presenter.ForgetPwdPresenter
import com.pririlix.user.presenter.view.ForgetPwdView
import kotlinx.android.synthetic.main.activity_forget_pwd.*
import org.jetbrains.anko.toast

/**
 * 忘记密码页: sets a new password with an SMS code, then the presenter logs in with it.
 */
class ForgetPwdActivity : BaseMvpActivity<ForgetPwdPresenter>(), ForgetPwdView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_pwd)

        initView()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).uploadModule(UploadModule())
                .build().inject(this)
        // Needed so the presenter's send and login results arrive in onCodeSendResult and
        // onLoginResult.
        mPresenter.mView = this
    }

    private fun initView() {
        // Only an empty mobile is refused here; the number's format is not checked in this class.
        mVerifyCodeBtn onClick {
            val mobile = mMobileEt.text.toString()
            if (TextUtils.isEmpty(mobile)) {
                toast("请输入手机号")
            } else {
                mPresenter.sendIdentifyingCode(mobile)
            }
        }

        mConfirmBtn onClick {
            val mobile = mMobileEt.text.toString()
            val code = mVerifyCodeEt.text.toString()
            val pwd = mPwdEt.text.toString()
            // Fields are checked from top to bottom and only the first empty one is reported; for
            // example, an empty code together with an empty password shows only the code prompt.
            if (TextUtils.isEmpty(mobile)) {
                toast("请输入手机号")
            } else if (TextUtils.isEmpty(code)) {
                toast("请输入验证码")
            } else if (TextUtils.isEmpty(pwd)) {
                toast("请输入新密码")
            } else {
                // The argument order is mobile, then new password, then code.
                mPresenter.forgetPwd(mobile, pwd, code)
            }
        }
    }

    override fun onCodeSendResult(result: Boolean) {
        // A failed send only shows a toast; the form stays as filled.
        toast(if (result) "验证码已发送" else "验证码发送失败")
    }

    /**
     * The presenter has already stored the profile. The login screen that opened this one
     * closes too.
     */
    override fun onLoginResult(result: UserInfo) {
        toast("登录成功")
        // Closes the LoginActivity held by AppManager before finishing this screen, so both
        // screens close.
        AppManager.getInstance().finishActivityclass(LoginActivity::class.java)
        finish()
    }
}
