/*
 * Implements GoodsService as a thin layer over the injected GoodsRepository: each method forwards
 * its arguments unchanged and maps the repository's Observable through one of two base-module
 * extensions. Methods whose interface type is Boolean use convertBoolean, and the others, which
 * return data objects or lists, use convert. The repository field is the only state.
 */
package com.pririlix.goods.service.impl

import com.pririlix.base.ext.convert
import com.pririlix.base.ext.convertBoolean
import com.pririlix.goods.data.protocol.CollectionData
import com.pririlix.goods.data.protocol.HomeGoodsData
import com.pririlix.goods.data.protocol.MyPublishListData
import com.pririlix.goods.data.protocol.PublishGoodsReq
import com.pririlix.goods.data.protocol.detaildata.GoodsComment
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData
import com.pririlix.goods.data.repository.GoodsRepository
import com.pririlix.goods.service.GoodsService
import javax.inject.Inject
import rx.Observable

class GoodsServiceImpl @Inject constructor() : GoodsService {
    /**
     * The injector sets this after the empty constructor runs, and until then any method would
     * throw UninitializedPropertyAccessException on first access.
     */
    @Inject
    lateinit var repository: GoodsRepository
    override fun getGoodsList(categoryId: Int, keyword: String, pageNo: Int): Observable<List<HomeGoodsData>> =
        repository.getGoodsList(categoryId, keyword, pageNo).convert()

    override fun getGoodsDetail(goodsId: Int): Observable<GoodsDetailData> =
        repository.getGoodsDetail(goodsId).convert()

    /**
     * publishGoods, saveDraft and collectionGoods each pass through convertBoolean, so their
     * Observable type matches the interface's Boolean.
     */
    override fun publishGoods(info: PublishGoodsReq): Observable<Boolean> = repository.publishGoods(info).convertBoolean()
    override fun saveDraft(info: PublishGoodsReq): Observable<Boolean> = repository.saveDraft(info).convertBoolean()
    override fun collectionGoods(goodsId: Int): Observable<Boolean> = repository.collectionGoods(goodsId).convertBoolean()
    override fun commentGoods(goodsId: Int, content: String): Observable<GoodsComment> =
        repository.commentGoods(goodsId, content).convert()

    override fun getPublishList(goodStatus: Int): Observable<List<MyPublishListData>> =
        repository.getPublishList(goodStatus).convert()

    override fun deleteGoods(ids: String, type: Int): Observable<Boolean> =
        repository.deleteGoods(ids, type).convertBoolean()

    override fun getCollectionList(status: Int): Observable<List<CollectionData>> =
        repository.getCollectionList(status).convert()
}
