/*
 * Implements PayService over PayRepository, unwrapping each BaseResp with the base module's
 * convert helpers.
 */
package com.pririlix.pay.service.impl

import com.pririlix.base.ext.convert
import com.pririlix.base.ext.convertBoolean
import com.pririlix.pay.data.repository.PayRepository
import com.pririlix.pay.service.PayService
import javax.inject.Inject
import rx.Observable

class PayServiceImpl @Inject constructor() : PayService {

    @Inject
    lateinit var repository: PayRepository

    override fun getPaySign(orderId: Int, totalPrice: Long): Observable<String> {
        // convert turns the wrapped response into the plain String stream that the interface
        // promises.
        return repository.getPaySign(orderId, totalPrice).convert()
    }

    override fun payOrder(orderId: Int): Observable<Boolean> {
        // convertBoolean turns the String response into the Boolean that PayPresenter's subscriber
        // expects.
        return repository.payOrder(orderId).convertBoolean()
    }
}
