/*
 * Binds OrderService to OrderServiceImpl: the provide method returns the injected implementation
 * unchanged, so anything asking for the interface gets that implementation.
 */
package com.pririlix.order.injection.module

import com.pririlix.order.service.OrderService
import com.pririlix.order.service.impl.OrderServiceImpl

import dagger.Module
import dagger.Provides

@Module
class OrderModule {
    @Provides
    fun provideOrderService(orderService: OrderServiceImpl): OrderService = orderService
}
