/*
 * Declares the goods operations behind listing, detail, publishing, drafts, collecting, commenting
 * and deleting, and each one returns an RxJava 1 Observable. The write-style calls publishGoods,
 * saveDraft, collectionGoods and deleteGoods report only a Boolean, while the reads emit the
 * protocol data types.
 */
package com.pririlix.goods.service

import com.pririlix.goods.data.protocol.CollectionData
import com.pririlix.goods.data.protocol.HomeGoodsData
import com.pririlix.goods.data.protocol.MyPublishListData
import com.pririlix.goods.data.protocol.PublishGoodsReq
import com.pririlix.goods.data.protocol.detaildata.GoodsComment
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData
import rx.Observable

interface GoodsService {
    fun getGoodsList(categoryId: Int, keyword: String, pageNo: Int): Observable<List<HomeGoodsData>>
    fun getGoodsDetail(goodsId: Int): Observable<GoodsDetailData>
    fun publishGoods(info: PublishGoodsReq): Observable<Boolean>
    fun saveDraft(info: PublishGoodsReq): Observable<Boolean>
    fun collectionGoods(goodsId: Int): Observable<Boolean>
    fun commentGoods(goodsId: Int, content: String): Observable<GoodsComment>
    fun getPublishList(goodStatus: Int): Observable<List<MyPublishListData>>
    /**
     * ids arrives as one String rather than as a list, unlike deleteCartList in CartService.
     */
    fun deleteGoods(ids: String, type: Int): Observable<Boolean>

    // 获取收藏列表
    fun getCollectionList(status: Int): Observable<List<CollectionData>>
}
