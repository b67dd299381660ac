/*
 * Lets Dagger supply a PayService wherever one is requested, by handing out the injected
 * PayServiceImpl unchanged.
 */
package com.pririlix.pay.injection.module

import com.pririlix.pay.service.PayService
import com.pririlix.pay.service.impl.PayServiceImpl

import dagger.Module
import dagger.Provides

@Module
class PayModule {
    @Provides
    fun providePayService(payService: PayServiceImpl): PayService = payService
}
