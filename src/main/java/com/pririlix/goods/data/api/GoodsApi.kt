/*
 * Declares Retrofit endpoints for goods: listing, detail, favourites, publishing, drafts, deletion
 * and comments. Each returns an RxJava Observable whose payload is wrapped in BaseResp. Every
 * argument travels as a URL query parameter, including on the POST and DELETE calls, so none of
 * them sends a request body.
 */
package com.pririlix.goods.data.api

import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.goods.data.protocol.CollectionData
import com.pririlix.goods.data.protocol.HomeGoodsData
import com.pririlix.goods.data.protocol.MyPublishListData
import com.pririlix.goods.data.protocol.detaildata.GoodsComment
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

/**
 * publishGoods and saveDraft take the same parameter list and differ only in path. Retrofit leaves
 * out null query values, so a null goodsId is dropped from those URLs, and a null keyword is
 * dropped from getGoodsList. Long text such as goodsContent, goodsBrief and albumImage also ends
 * up in the URL. The status, goodStatus and type integers are passed through unchanged, and
 * deleteGoods takes all its ids as one string.
 */
interface GoodsApi {

    //获取商品列表
    @GET("shop/getGoodsList")
    fun getGoodsList(@Query("cid") cid: Int, @Query("keyword") keyword: String?, @Query("page") page: Int): Observable<BaseResp<List<HomeGoodsData>>>

    //获取商品详情
    @GET("shop/getGoodsDetail")
    fun getGoodsDetail(@Query("id") goodsId: Int): Observable<BaseResp<GoodsDetailData>>

    //收藏商品
    @GET("users/favoriteGoods")
    fun collectionGoods(@Query("goodsId") goodsId: Int): Observable<BaseResp<Boolean>>

    //获取我的收藏/足迹
    @GET("shop/getGoodsFavorite")
    fun getCollectionList(@Query("status") status: Int): Observable<BaseResp<List<CollectionData>>>

    //发布商品
    @POST("shop/createGoods")
    fun publishGoods(@Query("goodsId") goodsId: Int?, @Query("cateId") cateId: Int, @Query("goodsName") goodsName: String,
                     @Query("nowPrice") nowPrice: Double, @Query("originalPrice") originalPrice: Double,
                     @Query("goodsImage") goodsImage: String, @Query("goodsBrief") goodsBrief: String,
                     @Query("goodsContent") goodsContent: String, @Query("albumImage") albumImage: String,
                     @Query("province") province: String, @Query("city") city: String, @Query("area") area: String,
                     @Query("locationX") locationX: Double, @Query("locationY") locationY: Double): Observable<BaseResp<Boolean>>

    //获取我的发布
    @GET("users/getmypublishgoods")
    fun getPublishList(@Query("goodstatus") goodStatus: Int): Observable<BaseResp<List<MyPublishListData>>>

    //删除预发布/发布的商品
    @DELETE("shop/delePreGood")
    fun deleteGoods(@Query("ids") ids: String, @Query("type") type: Int): Observable<BaseResp<Boolean>>

    //我的发布-保存暂存箱
    @POST("shop/preReleaseGood")
    fun saveDraft(@Query("goodsId") goodsId: Int?, @Query("cateId") cateId: Int, @Query("goodsName") goodsName: String,
                  @Query("nowPrice") nowPrice: Double, @Query("originalPrice") originalPrice: Double,
                  @Query("goodsImage") goodsImage: String, @Query("goodsBrief") goodsBrief: String,
                  @Query("goodsContent") goodsContent: String, @Query("albumImage") albumImage: String,
                  @Query("province") province: String, @Query("city") city: String, @Query("area") area: String,
                  @Query("locationX") locationX: Double, @Query("locationY") locationY: Double): Observable<BaseResp<Boolean>>

    //商品评论
    @POST("shop/comment")
    fun commentGoods(@Query("goodsId") goodsId: Int, @Query("content") content: String): Observable<BaseResp<GoodsComment>>

}
