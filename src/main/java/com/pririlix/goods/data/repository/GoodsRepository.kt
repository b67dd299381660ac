/*
 * Forwards every goods operation to GoodsApi: listing, detail, publishing, drafts, collecting,
 * commenting, the user's published and collected lists, and deletion. Each method gets a GoodsApi
 * from RetrofitFactory.getInstance() on every call and returns the Observable it yields, adding no
 * caching, retries or checks, so callers handle errors and threading themselves. The publish and
 * draft calls both take one PublishGoodsReq and spread it into separate arguments.
 */
package com.pririlix.goods.data.repository

import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.goods.data.api.GoodsApi
import com.pririlix.goods.data.protocol.CollectionData
import com.pririlix.goods.data.protocol.HomeGoodsData
import com.pririlix.goods.data.protocol.MyPublishListData
import com.pririlix.goods.data.protocol.PublishGoodsReq
import com.pririlix.goods.data.protocol.detaildata.GoodsComment
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData

import javax.inject.Inject

import rx.Observable

class GoodsRepository @Inject constructor() {
    /**
     * Category, keyword and page number pass through untouched; the caller keeps track of pageNo
     * between calls.
     */
    fun getGoodsList(categoryId: Int, keyword: String, pageNo: Int): Observable<BaseResp<List<HomeGoodsData>>> {
        return RetrofitFactory.getInstance().create(GoodsApi::class.java)
                .getGoodsList(categoryId, keyword, pageNo)
    }

    fun getGoodsDetail(goodsId: Int): Observable<BaseResp<GoodsDetailData>> {
        return RetrofitFactory.getInstance().create(GoodsApi::class.java)
                .getGoodsDetail(goodsId)
    }

    /**
     * All fourteen PublishGoodsReq fields are passed by position, so their order must match
     * GoodsApi.publishGoods parameter for parameter.
     */
    fun publishGoods(info: PublishGoodsReq): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.getInstance().create(GoodsApi::class.java)
                .publishGoods(
                        info.goodsId,
                        info.cateId,
                        info.goodsName,
                        info.nowPrice,
                        info.originalPrice,
                        info.goodsImage,
                        info.goodsBrief,
                        info.goodsContent,
                        info.albumImage,
                        info.province,
                        info.city,
                        info.area,
                        info.locationX,
                        info.locationY)
    }

    /**
     * Sends the same fields in the same order as publishGoods and differs only in the GoodsApi
     * method called, so a change to one list belongs in the other too.
     */
    fun saveDraft(info: PublishGoodsReq): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.getInstance().create(GoodsApi::class.java)
                .saveDraft(
                        info.goodsId,
                        info.cateId,
                        info.goodsName,
                        info.nowPrice,
                        info.originalPrice,
                        info.goodsImage,
                        info.goodsBrief,
                        info.goodsContent,
                        info.albumImage,
                        info.province,
                        info.city,
                        info.area,
                        info.locationX,
                        info.locationY)
    }

    fun collectionGoods(goodsId: Int): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.getInstance().create(GoodsApi::class.java)
                .collectionGoods(goodsId)
    }

    /**
     * The response body is a GoodsComment rather than a plain success flag.
     */
    fun commentGoods(goodsId: Int, content: String): Observable<BaseResp<GoodsComment>> {
        return RetrofitFactory.getInstance().create(GoodsApi::class.java)
                .commentGoods(goodsId, content)
    }


    fun getPublishList(goodStatus: Int): Observable<BaseResp<List<MyPublishListData>>> {
        return RetrofitFactory.getInstance().create(GoodsApi::class.java)
                .getPublishList(goodStatus)
    }

    /**
     * ids arrive as a single String, not a list; the caller joins several ids, and type is
     * forwarded without interpretation.
     */
    fun deleteGoods(ids: String, type: Int): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.getInstance().create(GoodsApi::class.java)
                .deleteGoods(ids, type)
    }

    /**
     * status is forwarded without interpretation, and the collected items come back as
     * CollectionData.
     */
    fun getCollectionList(status: Int): Observable<BaseResp<List<CollectionData>>> {
        return RetrofitFactory.getInstance().create(GoodsApi::class.java)
                .getCollectionList(status)
    }


}
