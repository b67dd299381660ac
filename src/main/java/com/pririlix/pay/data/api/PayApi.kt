/*
 * Retrofit declarations of the two pay endpoints. Both send their arguments as query parameters on
 * a POST and return the server's BaseResp wrapper carrying a String body.
 */
package com.pririlix.pay.data.api

import com.pririlix.base.data.protocol.BaseResp
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface PayApi {

    /**
     * Asks the server for the Alipay order string of an order; totalPrice is in fen.
     */
    @POST("pay/getPaySign")
    fun getPaySign(@Query("orderId") orderId: Int, @Query("totalPrice") totalPrice: Long): Observable<BaseResp<String>>

    /**
     * Tells the server the order is paid.
     */
    @POST("order/pay")
    fun payOrder(@Query("orderId") orderId: Int): Observable<BaseResp<String>>
}
