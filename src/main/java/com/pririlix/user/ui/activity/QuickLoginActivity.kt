/*
 * SMS-code login screen. One button asks the presenter to send a code to the typed mobile. The
 * other checks the mobile and the code, then calls quickLogin. The presenter reports through
 * onCodeSendResult and onLoginResult. On login the profile is stored, the password login screen is
 * closed through AppManager and this screen finishes.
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
import com.pririlix.user.presenter.QuickLoginPresenter
import com.pririlix.user.presenter.view.QuickLoginView
import com.pririlix.user.utils.UserPrefsUtils
import kotlinx.android.synthetic.main.activity_quick_login.*
import org.jetbrains.anko.toast

/**
 * 快速登录页: logs in with an SMS code instead of a password.
 */
class QuickLoginActivity : BaseMvpActivity<QuickLoginPresenter>(), QuickLoginView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quick_login)

        initView()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).uploadModule(UploadModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        // Sending a code needs only the mobile; the code field is not read here.
        mVerifyCodeBtn onClick {
            val mobile = mMobileEt.text.toString()
            if (TextUtils.isEmpty(mobile)) {
                toast("请输入手机号")
            } else {
                mPresenter.sendIdentifyingCode(mobile)
            }
        }

        mLoginBtn onClick {
            val mobile = mMobileEt.text.toString()
            val code = mVerifyCodeEt.text.toString()
            // The mobile is checked before the code, so with both empty only the mobile prompt
            // shows.
            if (TextUtils.isEmpty(mobile)) {
                toast("请输入手机号")
            } else if (TextUtils.isEmpty(code)) {
                toast("请输入验证码")
            } else {
                // Unlike the password login, no push id is passed here.
                mPresenter.quickLogin(mobile, code)
            }
        }
    }

    override fun onCodeSendResult(result: Boolean) {
        // The same toast texts are used by the register and reset screens.
        toast(if (result) "验证码已发送" else "验证码发送失败")
    }

    /**
     * The presenter does not store the profile, so it is stored here. The login screen that
     * opened this one closes too.
     */
    override fun onLoginResult(result: UserInfo) {
        toast("登录成功")
        // The order is: profile stored, then LoginActivity closed, then this screen finished, so
        // the user lands below the login screen.
        UserPrefsUtils.putUserInfo(result)
        AppManager.getInstance().finishActivityclass(LoginActivity::class.java)
        finish()
    }
}
