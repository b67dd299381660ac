/*
 * Declares the user account operations as RxJava Observables, one per server action. Most emit a
 * Boolean outcome, while login and quickLogin emit a String and getUserInfo emits a UserInfo, so
 * callers subscribe instead of getting values directly.
 */
package com.pririlix.user.service

import com.pririlix.user.data.protocol.UserInfo
import rx.Observable

interface UserService {
    //注册
    fun register(mobile:String,pwd:String,verifyCode:String) : Observable<Boolean>

    //发送验证码
    fun sendIdentifyingCode(mobile:String,sms_code:String) : Observable<Boolean>

    //登录
    fun login(mobile:String,pwd:String,pushId:String) : Observable<String>

    //获取个人信息
    fun getUserInfo() : Observable<UserInfo>

    //忘记密码
    fun forgetPwd(mobile: String, pwd: String, verifyCode: String): Observable<Boolean>

    //重置密码
    fun resetPwd(mobile: String, pwd: String, code: String): Observable<Boolean>

    //快速登录
    fun quickLogin(mobile: String, msgCode: String): Observable<String>

    //修改手机号
    fun resetPhoneNum(oldMobile: String, newMobile: String, msgCode: String): Observable<Boolean>
    //修改昵称
    fun modifyNickName(nickName:String): Observable<Boolean>
    //设置头像
    fun setAvatar(avatarUrl: String): Observable<Boolean>
}
