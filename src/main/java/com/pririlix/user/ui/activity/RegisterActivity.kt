/*
 * Registration screen. The code button sends an SMS code for the typed mobile with type "1". The
 * register button checks the mobile, then the code, then the password, before calling register.
 * Both presenter answers are shown as toasts. A register answer of any kind also finishes the
 * screen.
 */
package com.pririlix.user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.pririlix.base.ext.onClick
import com.pririlix.base.injection.module.UploadModule
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.user.R
import com.pririlix.user.injection.component.DaggerUserComponent
import com.pririlix.user.injection.module.UserModule
import com.pririlix.user.presenter.RegisterPresenter
import com.pririlix.user.presenter.view.RegisterView
import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.toast

/**
 * 注册页. Closes on success, which leads back to the login screen.
 */
class RegisterActivity : BaseMvpActivity<RegisterPresenter>(), RegisterView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        initView()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).uploadModule(UploadModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        mVerifyCodeBtn onClick {
            val mobile = mMobileEt.text.toString()
            // Only emptiness is checked; any non-empty text is sent as the mobile.
            if (TextUtils.isEmpty(mobile)) {
                toast("请输入手机号")
            } else {
                // "1" as the other presenters send it.
                mPresenter.sendIdentifyingCode(mobile, "1")
            }
        }

        mRegisterBtn onClick {
            val mobile = mMobileEt.text.toString()
            val code = mVerifyCodeEt.text.toString()
            val pwd = mPwdEt.text.toString()
            // The checks run in field order, so the first empty field decides the prompt.
            if (TextUtils.isEmpty(mobile)) {
                toast("请输入手机号")
            } else if (TextUtils.isEmpty(code)) {
                toast("请输入验证码")
            } else if (TextUtils.isEmpty(pwd)) {
                toast("请输入密码")
            } else {
                // The arguments go as mobile, password, code, which is not the order in which the
                // fields are checked.
                mPresenter.register(mobile, pwd, code)
            }
        }
    }

    override fun onCodeSendResult(result: Boolean) {
        // Only the send result is reported; nothing here blocks repeated taps while a code is
        // pending.
        toast(if (result) "验证码已发送" else "验证码发送失败")
    }

    /**
     * The result is a message text shown as it comes; the screen closes on every call, whatever
     * the text says.
     */
    override fun onRegisterResult(result: String) {
        toast(result)
        finish()
    }
}
