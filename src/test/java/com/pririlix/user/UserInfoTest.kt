/*
 * Robolectric tests for the screens opened from UserInfoActivity: each test logs in through Shop,
 * follows one button to its screen, fills it in and confirms, then checks the user object from the
 * login and the strings kept in app preferences. Flows that need an SMS code press the send button
 * and wait for its toast before asking Shop.server for the code, so the code exists when it is
 * typed. entry bundles the launch, click and follow steps.
 */
package com.pririlix.user

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.pririlix.Shop
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.follow
import com.pririlix.launch
import com.pririlix.user.ui.activity.*
import com.pririlix.waitToast
import com.pririlix.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class UserInfoTest {

    /** Opens UserInfoActivity's entry [button] and starts the screen it opens. */
    private fun <A : Activity> entry(button: Int, cls: Class<A>): A {
        val info = launch<UserInfoActivity>()
        info.click(button)
        return follow(info, cls)
    }

    @Test
    fun modifyNickName() {
        val user = Shop.login()
        // Built through its controller, not launch, so the same info screen can be paused and
        // resumed further down.
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup()
        info.get().click(R.id.mModifyNickNameBtn)
        val nick = follow(info.get(), ModifyNickNameActivity::class.java)
        nick.type(R.id.mNickNameEt, "小鱼")
        nick.click(R.id.mConfirmBtn)
        waitUntil("nickname closes") { nick.isFinishing }
        assertEquals("小鱼", user.nickname)
        assertEquals("小鱼", pref("sp_user_nick_name"))
        // Bringing the info screen back to the front shows whether it displays the saved name, not
        // only whether the name was stored.
        info.pause().resume()
        assertEquals("小鱼", info.get().findViewById<TextView>(R.id.mNickNameEt).text.toString())
    }

    @Test
    fun resetPhoneNumber() {
        val user = Shop.login()
        val old = user.mobile
        val screen = entry(R.id.mModifyPhoneNumBtn, ResetPhoneNumActivity::class.java)
        assertEquals(old, screen.findViewById<TextView>(R.id.mOldMobileTv).text.toString())
        screen.click(R.id.mVerifyCodeBtn)
        waitToast("验证码已发送")
        val newMobile = Shop.newMobile()
        // The code is looked up for the old number, the one shown on the screen; the !! stops the
        // test if no code was recorded for it.
        screen.type(R.id.mVerifyCodeEt, Shop.server.smsCode(old)!!)
        screen.type(R.id.mNewMobileEt, newMobile)
        screen.click(R.id.mConfirmBtn)
        waitUntil("phone closes") { screen.isFinishing }
        assertEquals(newMobile, user.mobile)
        assertEquals(newMobile, pref("sp_user_mobile"))
    }

    @Test
    fun resetPassword() {
        val user = Shop.login()
        val screen = entry(R.id.mModifyPwd, ResetPwdActivity::class.java)
        screen.click(R.id.mVerifyCodeBtn)
        waitToast("验证码已发送")
        screen.type(R.id.mVerifyCodeEt, Shop.server.smsCode(user.mobile)!!)
        screen.type(R.id.mPwdEt, "newpass2")
        screen.click(R.id.mConfirmBtn)
        waitUntil("password closes") { screen.isFinishing }
        waitToast("重置密码成功")
        // No assertion follows: the test rests on this login accepting the new password.
        Shop.server.store.login(user.mobile, "newpass2")
    }

    @Test
    fun modifyAvatarUploadsPicture() {
        val user = Shop.login()
        val screen = entry(R.id.mModifyAvatarBtn, ModifyAvatarActivity::class.java)
        screen.click(R.id.mPickAvatarBtn)
        val pick = shadowOf(screen).nextStartedActivity
        assertEquals("com.pririlix.goods.ui.activity.CameraActivity", pick.component?.className)
        // A picture that can't be uploaded is reported and changes nothing.
        val gone = File.createTempFile("gone", ".jpg").apply { delete() }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("result_data_get_picture", arrayOf(gone.path)))
        waitToast("头像上传失败")
        // Concatenated, this is empty only when both the avatar and the stored icon are still
        // empty.
        assertEquals("", user.avatar + pref("sp_user_icon"))
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        val file = File.createTempFile("avatar", ".jpg").apply { writeBytes(bytes); deleteOnExit() }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                Intent().putExtra("result_data_get_picture", arrayOf(file.path)))
        waitToast("修改成功")
        // The URL itself is the failure message; it has to sit under the user's own u<id>/ folder
        // on the local server.
        assertTrue(user.avatar, user.avatar.startsWith("http://127.0.0.1:8080/files/u${user.id}/"))
        assertEquals(user.avatar, pref("sp_user_icon"))
        // Downloading the URL proves the bytes reached the server, not only that a URL was stored.
        assertArrayEquals(bytes, URL(user.avatar).readBytes())
    }

    @Test
    fun logoutClearsTokenAndProfile() {
        Shop.login()
        // Set beforehand so that the logout's clearing of it can be seen.
        AppPrefsUtils.putString("sp_user_nick_name", "小鱼")
        val info = launch<UserInfoActivity>()
        info.click(R.id.mLogoutBtn)
        assertTrue(info.isFinishing)
        assertEquals("", pref("token"))
        assertEquals(-1, AppPrefsUtils.getInt("sp_user_id"))
        assertEquals("", pref("sp_user_mobile"))
        assertEquals("", pref("sp_user_nick_name"))
    }
}
