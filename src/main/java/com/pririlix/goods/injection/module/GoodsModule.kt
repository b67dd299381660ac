/*
 * Binds GoodsService to GoodsServiceImpl, so classes that are injected ask for the interface
 * rather than the implementation.
 */
package com.pririlix.goods.injection.module

import com.pririlix.goods.service.GoodsService
import com.pririlix.goods.service.impl.GoodsServiceImpl

import dagger.Module
import dagger.Provides

@Module
class GoodsModule {
    @Provides
    fun provideGoodservice(goodsService: GoodsServiceImpl): GoodsService = goodsService
}
