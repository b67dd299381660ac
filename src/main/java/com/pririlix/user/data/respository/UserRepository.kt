/*
 * Wraps each user-account request (registration, SMS codes, login, profile fetch, password and
 * phone changes, nickname and avatar updates) by creating a UserApi from RetrofitFactory.instance
 * and returning its Observable unchanged. The repository holds no state between calls, so its
 * methods can be called in any order. The caller subscribes and reads the BaseResp.
 */
package com.pririlix.user.data.respository

import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.user.data.api.UserApi
import com.pririlix.user.data.protocol.UserInfo

import javax.inject.Inject

import rx.Observable

/**
 * Constructor injection lets the dependency graph supply this repository, and the repository needs
 * no dependencies of its own.
 */
class UserRepository @Inject constructor(){
    fun register(
            mobile: String,
            pwd: String,
            verifyCode: String
    ): Observable<BaseResp<String>> {
        // Each call asks the factory for a new UserApi proxy rather than caching one, and passes
        // the arguments through in the same order.
        return RetrofitFactory.instance.create(UserApi::class.java)
                .register(mobile, pwd, verifyCode)
    }


    fun sendIdentifyingCode(
            mobile: String,
            sms_code: String
    ): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(UserApi::class.java)
                .sendIdentifyingCode(mobile, sms_code)
    }


    fun login(mobile: String, pwd: String, pushId: String): Observable<BaseResp<String>> {

        return RetrofitFactory.instance.create(UserApi::class.java)
                .login(mobile, pwd)
    }

    fun getUserInfo(): Observable<BaseResp<UserInfo>> {

        return RetrofitFactory.instance.create(UserApi::class.java)
                .getUserInfo()
    }

    /**
     * Takes the same three strings as resetPwd but goes to the separate forgetPwd endpoint.
     */
    fun forgetPwd(mobile: String, pwd: String, verifyCode: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(UserApi::class.java)
                .forgetPwd(mobile, pwd, verifyCode)
    }
    fun resetPwd(mobile: String, pwd: String, code: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(UserApi::class.java)
                .resetPwd(mobile, pwd, code)
    }
    fun quickLogin(mobile: String, msgCode: String): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(UserApi::class.java)
                .quickLogin(mobile, msgCode)
    }

    /**
     * Unlike the String results above, this method and the two below return a Boolean payload
     * inside BaseResp.
     */
    fun resetPhoneNum(oldMobile:String,newMobile:String,msgCode:String): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.instance.create(UserApi::class.java)
                .resetPhoneNum(oldMobile,newMobile,msgCode)
    }
    fun modifyNickName(nickName:String): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.instance.create(UserApi::class.java)
                .modifyNickName(nickName)
    }
    fun setAvatar(avatarUrl:String): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.instance.create(UserApi::class.java)
                .setAvatar(avatarUrl)
    }
}
