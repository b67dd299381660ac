/*
 * Serves the goods detail screen by fetching one item's details and sending collect and comment
 * requests for that item. Each request goes through GoodsService and excute, tied to
 * lifecycleProvider. All three return early when checkNetWork() fails, and only the detail fetch
 * shows loading first.
 */
package com.pririlix.goods.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.goods.data.protocol.detaildata.GoodsComment
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData
import com.pririlix.goods.presenter.view.GoodsDetailView
import com.pririlix.goods.service.GoodsService

import javax.inject.Inject

class GoodsDetailPresenter @Inject constructor() : BasePresenter<GoodsDetailView>() {

    @Inject
    lateinit var goodsService: GoodsService

    fun getGoodsDetailList(goodsId: Int) {
        if (!checkNetWork()) return
        mView.showLoading()
        goodsService.getGoodsDetail(goodsId)
            .excute(object : BaseSubscriber<GoodsDetailData>(mView) {
                override fun onNext(t: GoodsDetailData) {
                    mView.onGetGoodsDetailResult(t)
                }
            }, lifecycleProvider)
    }

    fun collectionGoods(goodsId: Int) {
        if (!checkNetWork()) {
            return
        }
        // Unlike the detail fetch, this call does not call showLoading(), so the view gets no
        // loading state for this request.
        goodsService.collectionGoods(goodsId)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                // The Boolean from the service is ignored, so onCollection() fires for both true
                // and false.
                override fun onNext(t: Boolean) {
                    mView.onCollection()
                }
            }, lifecycleProvider)
    }

    fun commentGoods(goodsId: Int, content: String) {
        if (!checkNetWork()) {
            return
        }
        goodsService.commentGoods(goodsId, content)
            .excute(object : BaseSubscriber<GoodsComment>(mView) {
                override fun onNext(t: GoodsComment) {
                    // The view receives the GoodsComment emitted by the service, not the content
                    // string that was submitted.
                    mView.onComment(t)
                }
            }, lifecycleProvider)
    }
}
