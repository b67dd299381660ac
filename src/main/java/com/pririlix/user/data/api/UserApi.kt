/*
 * Declares the Retrofit endpoints of the user module: login, quick login, registration,
 * verification codes, profile reads and edits, and password resets. Each call returns an RxJava
 * Observable wrapping BaseResp, so no request goes out until something subscribes. Methods marked
 * @FormUrlEncoded send their arguments as form fields in the body. The others put them in the URL
 * query string, including POST calls such as setAvatar and modifyNickName.
 */
package com.pririlix.user.data.api

import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.user.data.protocol.UserInfo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Observable

/**
 * Login, register, quickLogin and the code and password calls yield a String payload, while the
 * profile edits yield a Boolean. resetPwd and forgetPwd post identical fields to the same
 * users/resetPwd path. resetPhoneNum sends the old number as "mobile" and the new one as
 * "mobile1".
 */
interface UserApi {
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("users/login")
    fun login(@Field("mobile") mobile: String, @Field("password") password: String): Observable<BaseResp<String>>

    /**
     * 刷新个人头像
     */
    @POST("users/setHeadImg")
    fun setAvatar(@Query("headImg") avatarUrl: String): Observable<BaseResp<Boolean>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("users/register")
    fun register(@Field("username") username: String, @Field("password") password: String, @Field("code") code: String): Observable<BaseResp<String>>

    /**
     * 快捷登录
     */
    @GET("users/loginByMobile")
    fun quickLogin(@Query("mobile") mobile: String, @Query("code") code: String): Observable<BaseResp<String>>

    /**
     * 发送验证码
     */
    @POST("users/sendIdentifyingCode")
    fun sendIdentifyingCode(@Query("mobile") mobile: String, @Query("sms_code") sms_code: String): Observable<BaseResp<String>>

    /**
     * 获取个人信息
     */
    @GET("users/getusermsg")
    fun getUserInfo(): Observable<BaseResp<UserInfo>>

    /**
     * 更新昵称
     */
    @POST("users/setNickname")
    fun modifyNickName(@Query("nickname") nickName: String): Observable<BaseResp<Boolean>>

    /**
     * 修改手机号
     */
    @POST("users/setPhone")
    fun resetPhoneNum(@Query("mobile") oldMobile: String, @Query("mobile1") newMobile: String, @Query("code") msgCode: String): Observable<BaseResp<Boolean>>

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("users/resetPwd")
    fun resetPwd(@Field("username") username: String, @Field("password") password: String, @Field("code") code: String): Observable<BaseResp<String>>

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("users/resetPwd")
    fun forgetPwd(@Field("username") username: String, @Field("password") password: String, @Field("code") code: String): Observable<BaseResp<String>>
}
