/*
 * Fetches the collection list for a given status from GoodsService and passes it to
 * CollectionView. It shows no loading state and sends nothing when checkNetWork() fails.
 */
package com.pririlix.goods.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.goods.data.protocol.CollectionData
import com.pririlix.goods.presenter.view.CollectionView
import com.pririlix.goods.service.GoodsService

import javax.inject.Inject

class MyCollectionPresenter @Inject constructor() : BasePresenter<CollectionView>() {

    @Inject
    lateinit var goodsService: GoodsService


    fun getCollectionList(status: Int) {
        if (!checkNetWork()) {
            return
        }
        goodsService.getCollectionList(status)
            .excute(object : BaseSubscriber<List<CollectionData>>(mView) {
                // The parameter is declared as a non-null list, unlike the nullable lists taken by
                // the other presenters' subscribers.
                override fun onNext(t: List<CollectionData>) {
                    mView.onCollectionList(t)
                }

            }, lifecycleProvider)
    }
}
