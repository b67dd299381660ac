/*
 * Logs a user in with mobile, password and push id, saves the returned token, then fetches the
 * profile and passes it to the view. Unlike the forgot-password flow, this profile goes to
 * onLoginResult without being saved to preferences.
 */
package com.pririlix.user.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.user.data.protocol.UserInfo
import com.pririlix.user.presenter.view.LoginView
import com.pririlix.user.service.UserService
import com.pririlix.user.utils.UserPrefsUtils

import javax.inject.Inject

class LoginPresenter @Inject constructor(): BasePresenter<LoginView>() {
    @Inject
    lateinit var userService: UserService

    fun login(mobile: String, pwd: String, pushId: String) {
        // If checkNetWork is false, this returns without showing loading or sending a request.
        if(!checkNetWork()){
            return
        }
        mView.showLoading()
        userService.login(mobile,pwd,pushId).excute(
                object :BaseSubscriber<String>(mView){
                    override fun onNext(t: String) {
                        //保存token到sp
                        UserPrefsUtils.setToken(t)
                        // The token is saved before the profile request starts; the token argument
                        // passed here is not used by getUserInfo.
                        getUserInfo(t)
                    }
                },lifecycleProvider)
    }

    fun getUserInfo(token: String){
        userService.getUserInfo().excute(
                object :BaseSubscriber<UserInfo>(mView){
                    override fun onNext(t: UserInfo) {
                        mView.onLoginResult(t)
                    }
                },lifecycleProvider)
    }
}
