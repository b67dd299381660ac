/*
 * Lists published goods for a status and calls deleteGoods for one listed item. Both go through
 * GoodsService, with loading shown first, and nothing is sent when checkNetWork() fails.
 */
package com.pririlix.goods.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.goods.data.protocol.MyPublishListData
import com.pririlix.goods.presenter.view.PublishListView
import com.pririlix.goods.service.GoodsService

import javax.inject.Inject

class MyPublishPresenter @Inject constructor() : BasePresenter<PublishListView>() {

    @Inject
    lateinit var goodsService: GoodsService


    fun getPublishList(goodStatus: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        goodsService.getPublishList(goodStatus)
            .excute(object : BaseSubscriber<List<MyPublishListData>>(mView) {
                override fun onNext(t: List<MyPublishListData>) {
                    mView.onPublishList(t)
                }

            }, lifecycleProvider)
    }

    fun dropOffGoods(data: MyPublishListData) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // goodstatus 1 maps to 1 and every other value maps to 0, so an item with goodstatus 2 is
        // sent with status 0.
        val status = if (data.goodstatus == 1) {
            1
        } else {
            0
        }
        // The numeric goods_id is sent in its string form, so for example 42 becomes "42".
        goodsService.deleteGoods(data.goods_id.toString(), status)
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onDeleteGoods(t)
                }
            }, lifecycleProvider)
    }

}
