/*
 * Calls the pay endpoints for PayServiceImpl. It builds a PayApi from the shared RetrofitFactory
 * and returns that API's Observable untouched.
 */
package com.pririlix.pay.data.repository

import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.pay.data.api.PayApi
import javax.inject.Inject
import rx.Observable

class PayRepository @Inject constructor() {

    fun getPaySign(orderId: Int, totalPrice: Long): Observable<BaseResp<String>> {
        // A new PayApi proxy is made on every call rather than kept in a field.
        return RetrofitFactory.instance.create(PayApi::class.java).getPaySign(orderId, totalPrice)
    }

    fun payOrder(orderId: Int): Observable<BaseResp<String>> {
        return RetrofitFactory.instance.create(PayApi::class.java).payOrder(orderId)
    }
}
