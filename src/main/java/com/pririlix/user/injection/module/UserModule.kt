/*
 * Binds the UserService interface to UserServiceImpl, which Dagger must build itself, so injecting
 * UserService yields that implementation.
 */
package com.pririlix.user.injection.module

import com.pririlix.user.service.UserService
import com.pririlix.user.service.impl.UserServiceImpl

import dagger.Module
import dagger.Provides

@Module
class UserModule {
    @Provides
    fun provideUserService(userService: UserServiceImpl):UserService{
        return userService
    }


}
