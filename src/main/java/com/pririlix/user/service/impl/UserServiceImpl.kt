/*
 * Implements UserService by forwarding every call, with its arguments unchanged, to the injected
 * UserRepository. It reshapes the repository's Observable with one of two extension functions.
 * Operations whose result is a success flag go through convertBoolean, while login, quickLogin and
 * getUserInfo go through convert to emit their payload.
 */
package com.pririlix.user.service.impl

import com.pririlix.base.ext.convert
import com.pririlix.base.ext.convertBoolean
import com.pririlix.user.data.protocol.UserInfo
import com.pririlix.user.data.respository.UserRepository
import com.pririlix.user.service.UserService
import rx.Observable
import javax.inject.Inject

class UserServiceImpl @Inject constructor() : UserService {
    /**
     * Reading this before injection throws UninitializedPropertyAccessException, as with any
     * lateinit property.
     */
    @Inject lateinit var repository: UserRepository
    override fun register(mobile: String, pwd: String, verifyCode: String): Observable<Boolean> {
        // Every Boolean-returning method follows this pattern: call the repository method of the
        // same name, then apply convertBoolean.
        return repository.register(mobile,pwd,verifyCode).convertBoolean()
    }

    override fun sendIdentifyingCode(mobile: String, sms_code: String): Observable<Boolean> {
        return repository.sendIdentifyingCode(mobile,sms_code).convertBoolean()
    }

    override fun login(mobile: String, pwd: String, pushId: String): Observable<String> {
        // Login emits its String payload through convert, not a success flag.
        return repository.login(mobile,pwd,pushId).convert()
    }

    override fun getUserInfo(): Observable<UserInfo> {
        return  repository.getUserInfo().convert()
    }

    override fun forgetPwd(mobile: String, pwd: String, verifyCode: String): Observable<Boolean> {
        return  repository.forgetPwd(mobile,pwd,verifyCode).convertBoolean()
    }
    override fun resetPwd(mobile: String, pwd: String, code: String): Observable<Boolean> {
        return  repository.resetPwd(mobile,pwd,code).convertBoolean()
    }
    override fun quickLogin(mobile: String, msgCode: String): Observable<String> {
        return repository.quickLogin(mobile,msgCode).convert()
    }

    override fun resetPhoneNum(oldMobile: String, newMobile: String, msgCode: String): Observable<Boolean> {
        return repository.resetPhoneNum(oldMobile,newMobile,msgCode).convertBoolean()
    }

    override fun modifyNickName(nickName: String): Observable<Boolean> {
        return repository.modifyNickName(nickName).convertBoolean()
    }

    override fun setAvatar(avatarUrl: String): Observable<Boolean> {
        return  repository.setAvatar(avatarUrl).convertBoolean()
    }

}
