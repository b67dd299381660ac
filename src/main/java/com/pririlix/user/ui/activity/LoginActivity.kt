/*
 * Password login screen, reachable through the ARouter path on the class. Dagger fills mPresenter
 * in injectComponent, which then points the presenter back at this activity as its view. initView
 * checks the two fields and calls login with the push id, and the other links open the register,
 * quick-login and forgotten-password screens. The presenter answers through onLoginResult, which
 * stores the profile and closes the screen.
 */
package com.pririlix.user.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.base.ext.onClick
import com.pririlix.base.injection.module.UploadModule
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.provider.PushProvider
import com.pririlix.user.R
import com.pririlix.user.data.protocol.UserInfo
import com.pririlix.user.injection.component.DaggerUserComponent
import com.pririlix.user.injection.module.UserModule
import com.pririlix.user.presenter.LoginPresenter
import com.pririlix.user.presenter.view.LoginView
import com.pririlix.user.utils.UserPrefsUtils
import kotlinx.android.synthetic.main.activity_login.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 登录页. Opened by every afterLogin call made without a stored token.
 */
@Route(path = "/userCenter/login")
class LoginActivity : BaseMvpActivity<LoginPresenter>(), LoginView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        initView()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).uploadModule(UploadModule())
                .build().inject(this)
        // This must follow inject(this), because mPresenter is only set by the injection; the
        // presenter sends its results to this view.
        mPresenter.mView = this
    }

    private fun initView() {
        mLoginBtn onClick {
            val mobile = mMobileEt.text.toString()
            val pwd = mPwdEt.text.toString()
            // Mobile is checked before password, so with both empty only the mobile prompt shows.
            // Neither the number's format nor the password's length is checked here.
            if (TextUtils.isEmpty(mobile)) {
                toast("请输入手机号")
            } else if (TextUtils.isEmpty(pwd)) {
                toast("请输入密码")
            } else {
                // The push id is read at click time, so a provider that appears later is still
                // used.
                mPresenter.login(mobile, pwd, getPushId())
            }
        }

        mRegisterTv onClick {
            // These screens open on top of this one, which stays in the stack; QuickLoginActivity
            // closes it itself after its own successful login.
            startActivity<RegisterActivity>()
        }

        mQuickLoginTv onClick {
            startActivity<QuickLoginActivity>()
        }

        mForgetPwdTv onClick {
            startActivity<ForgetPwdActivity>()
        }
    }

    /**
     * The push id comes from the message module's provider; "" when no provider is found.
     */
    private fun getPushId(): String {
        return ARouter.getInstance().navigation(PushProvider::class.java)?.getPushId() ?: ""
    }

    /**
     * The presenter does not store the profile, so it is stored here before the screen closes.
     */
    override fun onLoginResult(result: UserInfo) {
        toast("登录成功")
        UserPrefsUtils.putUserInfo(result)
        // The profile is written before finish, so it is already stored when the previous screen
        // resumes.
        finish()
    }
}
