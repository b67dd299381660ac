/*
 * Fetches goods categories by GET, passing the parent id pid as a query parameter, with the list
 * wrapped in BaseResp.
 */
package com.pririlix.goods.data.api

import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.goods.data.protocol.GoodsCategory
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface CategoryApi {

    //获取商品分类
    @GET("shop/getGoodsCateList")
    fun getCategory(@Query("pid") pid: Int): Observable<BaseResp<List<GoodsCategory>>>

}
