/*
 * Drives the user-info edits. An avatar change runs three asynchronous steps: it fetches an upload
 * token from UploadService, pushes the local file to Qiniu storage with that token, then saves the
 * resulting URL through UserService. Each step starts the next from its callback, and results
 * reach the UserInfoView held as mView.
 */
package com.pririlix.user.presenter

import com.pririlix.base.data.protocol.UploadTokenReq
import com.pririlix.base.data.protocol.UploadTokenResult
import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.base.service.UploadService
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.user.presenter.view.UserInfoView
import com.pririlix.user.service.UserService
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import org.json.JSONObject
import javax.inject.Inject

class UserInfoPresenter @Inject constructor() : BasePresenter<UserInfoView>() {
    @Inject lateinit var userService: UserService
    @Inject lateinit var uploadService: UploadService
    /**
     * Created on the first upload and reused by later ones.
     */
    private val mUploadManager : UploadManager by lazy { UploadManager()  }
    public fun modifyAvatar(avatarUrl:String){
        // When checkNetWork reports false, nothing is shown and no request starts.
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        //请求获取七牛token
        val userId = AppPrefsUtils.getInt("sp_user_id")
        // The stored user id is sent as a string; a successful reply starts the file upload.
        uploadService.getUploadToken(UploadTokenReq(userId.toString(),1,1)).excute(object:BaseSubscriber<UploadTokenResult>(mView){
            override fun onNext(res: UploadTokenResult) {
                uploadFile(avatarUrl,res)
            }
        },lifecycleProvider)
    }

    /**
     * Uses only the first entry of res.key, both as the storage key and in the final URL, so
     * res.key must be non-empty.
     */
    public fun uploadFile(localFileUrl:String,res: UploadTokenResult) {
        //上传到七牛
        mUploadManager.put(localFileUrl, res.key[0], res.token, object :
                UpCompletionHandler {
            override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                // A failed upload is reported and its URL is neither cached nor sent.
                if (info?.isOK != true) {
                    mView.onError("头像上传失败")
                    return
                }
                // For domain D and first key K the URL is D/K; it is cached under sp_user_icon
                // before the server is told.
                val url = "${res.domain}/${res.key[0]}"
                AppPrefsUtils.putString("sp_user_icon",url)
                modifyAvatarUrl(url)
            }
        }, null)
    }

    private fun modifyAvatarUrl(avatarUrl:String) {
        userService.setAvatar(avatarUrl).excute(object: BaseSubscriber<Boolean>(mView){
            override fun onNext(result: Boolean) {
                mView.onModifySuccess(result)
            }
        },lifecycleProvider)
    }

    /**
     * Unlike modifyAvatar, no network check or loading indicator comes before this call.
     */
    fun modifyNickName(nickName: String) {
        userService.modifyNickName(nickName).excute(object: BaseSubscriber<Boolean>(mView){
            override fun onNext(result: Boolean) {
                mView.onModifySuccess(result)
            }
        },lifecycleProvider)
    }

}
