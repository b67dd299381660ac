/*
 * The pay operations PayPresenter uses, returned as Observables that unwrap the server's
 * responses; PayServiceImpl is the bound implementation.
 */
package com.pririlix.pay.service

import rx.Observable

interface PayService {

    /**
     * Emits the Alipay order string for the order.
     */
    fun getPaySign(orderId: Int, totalPrice: Long): Observable<String>

    /**
     * Emits true once the server has marked the order paid.
     */
    fun payOrder(orderId: Int): Observable<Boolean>
}
