/*
 * Declares the Retrofit order endpoints, each returning an RxJava Observable of BaseResp, so a
 * request runs only once it is subscribed.
 */
package com.pririlix.order.data.api

import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.order.data.protocol.GetOrderByIdReq
import com.pririlix.order.data.protocol.Order
import com.pririlix.order.data.protocol.SubmitOrderReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface OrderApi {

    /**
     * 获取订单列表
     * 根据 status 以及 orderstatus 来获取
     */
    @GET("users/getmygoods")
    fun getOrderList(@Query("status") status:Int,@Query("orderstatus") orderstatus: Int): Observable<BaseResp<List<Order>>>

    /**
     * The whole SubmitOrderReq goes in the request body, and the reply wraps a String.
     */
    @POST("order/submitOrder")
    fun submitOrder(@Body req: SubmitOrderReq): Observable<BaseResp<String>>

    /**
     * Although this is a POST, orderId is sent as a URL query parameter rather than in the body;
     * expressGoods and confirmOrder do the same.
     */
    @POST("order/cancelOrder")
    fun cancelOrder(@Query("orderId") orderId: String): Observable<BaseResp<String>>

    @POST("order/getOrderById")
    fun getOrderById(@Body req: GetOrderByIdReq): Observable<BaseResp<Order>>

    @POST("order/expressGoods")
    fun expressGoods(@Query("orderId") orderId: String): Observable<BaseResp<String>>

    /**
     * The method name differs from its path, which is order/deliveredOrder.
     */
    @POST("order/deliveredOrder")
    fun confirmOrder(@Query("orderId") orderId: String): Observable<BaseResp<String>>

}
