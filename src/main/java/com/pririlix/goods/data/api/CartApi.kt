/*
 * Declares Retrofit cart endpoints, each a POST returning an RxJava Observable of BaseResp. The
 * add, delete and submit calls send their request object as the body. As with Retrofit's Rx
 * adapter, nothing is sent until the Observable is subscribed.
 */
package com.pririlix.goods.data.api

import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.goods.data.protocol.AddCartReq
import com.pririlix.goods.data.protocol.CartGoods
import com.pririlix.goods.data.protocol.DeleteCartReq
import com.pririlix.goods.data.protocol.SubmitCartReq
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface CartApi {

    //获取购物车数据
    @POST("cart/getList")
    fun getCartList(): Observable<BaseResp<List<CartGoods>>>

    //添加商品到购物车
    @POST("cart/add")
    fun addCart(@Body addCart: AddCartReq): Observable<BaseResp<Int>>

    //删除购物车商品
    @POST("cart/delete")
    fun deleteCartList(@Body deleteCart: DeleteCartReq): Observable<BaseResp<String>>

    //购物车下单
    @POST("cart/submit")
    fun submitCart(@Body submitCart: SubmitCartReq): Observable<BaseResp<Int>>

}
