/*
 * Binds the CartService interface to CartServiceImpl, which Dagger must be able to construct
 * itself.
 */
package com.pririlix.goods.injection.module

import com.pririlix.goods.service.CartService
import com.pririlix.goods.service.impl.CartServiceImpl

import dagger.Module
import dagger.Provides

@Module
class CartModule {
    @Provides
    fun provideCartservice(cartService: CartServiceImpl): CartService = cartService
}
