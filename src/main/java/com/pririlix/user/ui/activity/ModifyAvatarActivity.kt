/*
 * Avatar change screen. On start it shows the avatar URL stored under sp_user_icon. The pick
 * button starts the camera route for a result, and onActivityResult passes the first returned
 * picture path to the presenter's modifyAvatar. The presenter answers through onModifySuccess or
 * onModifyFail, and a success reloads the picture from the stored URL. injectComponent must run
 * first so that mPresenter exists before any click.
 */
package com.pririlix.user.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ext.onClick
import com.pririlix.base.injection.module.UploadModule
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.user.R
import com.pririlix.user.injection.component.DaggerUserComponent
import com.pririlix.user.injection.module.UserModule
import com.pririlix.user.presenter.UserInfoPresenter
import com.pririlix.user.presenter.view.UserInfoView
import kotlinx.android.synthetic.main.activity_modify_avatar.*
import org.jetbrains.anko.toast

/**
 * 修改头像页, opened from the user info screen. The picture comes from the goods module's
 * CameraActivity, which the user module cannot import, so it is started through its ARouter path.
 */
class ModifyAvatarActivity : BaseMvpActivity<UserInfoPresenter>(), UserInfoView {

    companion object {
        /**
         * Request code that ties the camera's answer back to this screen; onActivityResult ignores
         * results that carry any other code.
         */
        private const val REQUEST_PICTURE = 10001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_avatar)

        initView()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).uploadModule(UploadModule())
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initView() {
        val icon = AppPrefsUtils.getString("sp_user_icon")
        // When the stored value is empty, the view keeps whatever the layout gives it.
        if (icon != "") mAvatarIv.loadUrl(icon)

        mPickAvatarBtn onClick {
            // navigation(this, code) starts the route for a result, so its answer arrives in
            // onActivityResult with REQUEST_PICTURE.
            ARouter.getInstance().build("/goodsCenter/camera").navigation(this, REQUEST_PICTURE)
        }
    }

    /**
     * CameraActivity returns the chosen path in "result_data_get_picture"; it becomes the avatar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, that is any result other than RESULT_OK, changes nothing and sends no
        // request.
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the camera screen must return a non-null intent holding a non-empty
            // array; only its first path is used.
            mPresenter.modifyAvatar(data!!.getStringArrayExtra("result_data_get_picture")[0])
        }
    }

    override fun onModifyFail(result: Boolean) {
        toast("修改失败")
    }

    /**
     * The presenter has stored the uploaded picture's URL under sp_user_icon before it asked the
     * server; false is forwarded here as well.
     */
    override fun onModifySuccess(result: Boolean) {
        if (result) {
            toast("修改成功")
            // The picture is reloaded from sp_user_icon rather than from the local path, so the
            // view shows the stored URL.
            mAvatarIv.loadUrl(AppPrefsUtils.getString("sp_user_icon"))
        } else {
            toast("修改失败")
        }
    }
}
