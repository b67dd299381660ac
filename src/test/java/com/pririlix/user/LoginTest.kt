/*
 * Tests the user screens: the login gate, password login, registration, quick login and password
 * reset by SMS code, and the empty-field checks of every user form. The small Activity extensions
 * type into views and click them. assertLoggedIn checks that the token stored in prefs maps to the
 * user on the server and that the cached profile matches. SMS codes are read back from the server
 * by mobile number, so every flow runs within the test.
 */
package com.pririlix.user

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.pririlix.Shop
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.follow
import com.pririlix.goods.ui.activity.GoodsDetailActivity
import com.pririlix.launch
import com.pririlix.lastToast
import com.pririlix.mall.ui.activity.MainActivity
import com.pririlix.stubserver.GoodsFields
import com.pririlix.stubserver.User
import com.pririlix.user.service.UserService
import com.pririlix.user.ui.activity.*
import com.pririlix.waitToast
import com.pririlix.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy

internal fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
internal fun Activity.click(id: Int) = findViewById<View>(id).performClick()
internal fun pref(key: String) = AppPrefsUtils.getString(key)

/** The stored token belongs to [user] on the server, and the stored profile is [user]'s. */
internal fun assertLoggedIn(user: User) {
    // caller resolves the stored token; if it resolves to null, the id comparison fails.
    assertEquals(user.id, Shop.server.store.caller(pref("token"))?.id)
    assertEquals(user.id, AppPrefsUtils.getInt("sp_user_id"))
    assertEquals(user.mobile, pref("sp_user_mobile"))
    assertEquals(user.nickname, pref("sp_user_nick_name"))
}

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /** Waits for the login gate's ARouter navigation to "/userCenter/login" and starts the screen. */
    private fun gate(from: Activity) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek leaves the intent queued so follow can take it, and the wait covers navigation that
        // lands later.
        waitUntil("login screen") { app.peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        follow(from, LoginActivity::class.java)
    }

    @Test
    fun loginGateOpensLoginWithoutToken() {
        // Launched with no login, so the Me tab's publish entry must lead to the login screen.
        val main = launch<MainActivity>()
        main.click(R.id.btn_mine)
        main.click(R.id.mPublishTv)
        gate(main)
        val goods = Shop.server.store.saveGoods(Shop.newUser(), null, false,
                GoodsFields(2, "相机", 10.0, 20.0, "", "九成新", "", "", "", "", "", 0.0, 0.0))
        val detail = launch<GoodsDetailActivity>(Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity::class.java)
                .putExtra("goods_id", goods.id))
        // Collecting goods needs login as well and goes through the same gate.
        detail.click(R.id.mCollectionIv)
        gate(detail)
    }

    @Test
    fun loginByPasswordStoresProfileAndCloses() {
        val user = Shop.newUser()
        val login = launch<LoginActivity>()
        login.type(R.id.mMobileEt, user.mobile)
        login.type(R.id.mPwdEt, "wrong")
        login.click(R.id.mLoginBtn)
        waitToast("密码错误")
        // A wrong password stores no token and no user id, and the screen stays open.
        assertEquals("", pref("token"))
        assertEquals(0, AppPrefsUtils.getInt("sp_user_id"))
        assertFalse(login.isFinishing)

        // Only the password changes; the mobile typed earlier stays in its field.
        login.type(R.id.mPwdEt, "secret1")
        login.click(R.id.mLoginBtn)
        waitUntil("login closes") { login.isFinishing }
        assertLoggedIn(user)
    }

    @Test
    fun registerWithSmsCode() {
        val login = launch<LoginActivity>()
        login.click(R.id.mRegisterTv)
        val reg = follow(login, RegisterActivity::class.java)
        val mobile = Shop.newMobile()
        reg.type(R.id.mMobileEt, mobile)
        reg.click(R.id.mVerifyCodeBtn)
        waitToast("验证码已发送")
        // The code is read from the server for that mobile; !! fails the test if no code was sent.
        reg.type(R.id.mVerifyCodeEt, Shop.server.smsCode(mobile)!!)
        reg.type(R.id.mPwdEt, "pw123456")
        reg.click(R.id.mRegisterBtn)
        waitUntil("register closes") { reg.isFinishing }
        assertEquals("注册成功", lastToast())
        // Registering closes only its own screen and returns to login.
        assertFalse(login.isFinishing)
        // Confirms in the store that the new mobile and password form a valid login.
        Shop.server.store.login(mobile, "pw123456")
    }

    @Test
    fun quickLoginBySmsCode() {
        val user = Shop.newUser()
        val login = launch<LoginActivity>()
        login.click(R.id.mQuickLoginTv)
        val quick = follow(login, QuickLoginActivity::class.java)
        quick.type(R.id.mMobileEt, user.mobile)
        quick.click(R.id.mVerifyCodeBtn)
        waitToast("验证码已发送")
        quick.type(R.id.mVerifyCodeEt, Shop.server.smsCode(user.mobile)!!)
        quick.click(R.id.mLoginBtn)
        waitUntil("quick login closes") { quick.isFinishing }
        // A successful quick login also finishes the login screen beneath it.
        assertTrue(login.isFinishing)
        assertLoggedIn(user)
    }

    @Test
    fun forgotPasswordResetsAndLogsIn() {
        val user = Shop.newUser()
        val login = launch<LoginActivity>()
        login.click(R.id.mForgetPwdTv)
        val forget = follow(login, ForgetPwdActivity::class.java)
        forget.type(R.id.mMobileEt, user.mobile)
        forget.click(R.id.mVerifyCodeBtn)
        waitToast("验证码已发送")
        forget.type(R.id.mVerifyCodeEt, Shop.server.smsCode(user.mobile)!!)
        forget.type(R.id.mPwdEt, "newpass1")
        forget.click(R.id.mConfirmBtn)
        waitUntil("forget closes") { forget.isFinishing }
        assertTrue(login.isFinishing)
        // The store accepts the new password, and the app is left logged in as the user.
        Shop.server.store.login(user.mobile, "newpass1")
        assertLoggedIn(user)
    }

    @Test
    fun emptyFieldsToastAndSendNothing() {
        Shop.login()
        // A UserService proxy whose every method fails the test, so any request a screen sends is
        // caught.
        val nothingSent = Proxy.newProxyInstance(UserService::class.java.classLoader, arrayOf(UserService::class.java))
                { _, m, _ -> throw AssertionError("sent ${m.name}") }
        val mobile = R.id.mMobileEt to "13800000000"
        val code = R.id.mVerifyCodeEt to "123456"
        fun check(cls: Class<out BaseMvpActivity<*>>, button: Int, toast: String, vararg fill: Pair<Int, String>) {
            val a = Robolectric.buildActivity(cls).setup().get()
            // Replaces the presenter's private userService field through reflection before
            // anything is typed. This requires the presenter to have a field with exactly that
            // name.
            a.mPresenter.javaClass.getDeclaredField("userService").apply { isAccessible = true }.set(a.mPresenter, nothingSent)
            fill.forEach { a.type(it.first, it.second) }
            // Clears earlier toasts so lastToast reads only this click's toast.
            ShadowToast.reset()
            a.click(button)
            // The class name is the assertion message, telling which screen failed.
            assertEquals(cls.simpleName, toast, lastToast())
        }
        // Each case fills the fields before the one left blank and expects that field's prompt.
        check(LoginActivity::class.java, R.id.mLoginBtn, "请输入手机号")
        check(LoginActivity::class.java, R.id.mLoginBtn, "请输入密码", mobile)
        check(RegisterActivity::class.java, R.id.mVerifyCodeBtn, "请输入手机号")
        check(RegisterActivity::class.java, R.id.mRegisterBtn, "请输入验证码", mobile)
        check(RegisterActivity::class.java, R.id.mRegisterBtn, "请输入密码", mobile, code)
        check(QuickLoginActivity::class.java, R.id.mLoginBtn, "请输入验证码", mobile)
        check(ForgetPwdActivity::class.java, R.id.mConfirmBtn, "请输入新密码", mobile, code)
        check(ResetPwdActivity::class.java, R.id.mConfirmBtn, "请输入验证码")
        check(ResetPhoneNumActivity::class.java, R.id.mConfirmBtn, "请输入新手机号", code)
        check(ModifyNickNameActivity::class.java, R.id.mConfirmBtn, "请输入昵称")
    }
}
