/*
 * Nickname change screen. The confirm button refuses empty input, remembers the text and sends it
 * through the presenter's modifyNickName. onModifySuccess writes that remembered text under
 * sp_user_nick_name only when the result is true and then closes the screen.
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
import com.pririlix.user.presenter.UserInfoPresenter
import com.pririlix.user.presenter.view.UserInfoView
import kotlinx.android.synthetic.main.activity_modify_nick_name.*
import org.jetbrains.anko.toast

/**
 * 修改昵称页, opened from the user info screen. On success the stored nickname follows, since
 * the presenter does not store it.
 */
class ModifyNickNameActivity : BaseMvpActivity<UserInfoPresenter>(), UserInfoView {

    /**
     * Holds the nickname sent with the last confirm so that onModifySuccess can store it; it stays
     * empty until the first confirm.
     */
    private var mNickName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_nick_name)

        initView()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).uploadModule(UploadModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        mConfirmBtn onClick {
            val nickName = mNickNameEt.text.toString()
            // TextUtils.isEmpty checks only the length, so whitespace-only text passes and is
            // sent.
            if (TextUtils.isEmpty(nickName)) {
                toast("请输入昵称")
            } else {
                // It is recorded before the request, so the success callback stores exactly the
                // text that was sent, even if the field is edited while waiting.
                mNickName = nickName
                mPresenter.modifyNickName(nickName)
            }
        }
    }

    override fun onModifyFail(result: Boolean) {
        toast("修改失败")
    }

    /**
     * The presenter forwards false here as well (it never calls onModifyFail).
     */
    override fun onModifySuccess(result: Boolean) {
        if (result) {
            // Saved before finish, so the new name is already stored when the previous screen
            // resumes.
            AppPrefsUtils.putString("sp_user_nick_name", mNickName)
            toast("修改成功")
            finish()
        } else {
            toast("修改失败")
        }
    }
}
