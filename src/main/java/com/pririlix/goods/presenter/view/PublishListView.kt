/*
 * Callbacks for published goods: the loaded list and a delete success flag.
 */
package com.pririlix.goods.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.goods.data.protocol.MyPublishListData

/**
 * 已发布商品列表
 */
interface PublishListView : BaseView {
    fun onPublishList(datas: List<MyPublishListData>)
    fun onDeleteGoods(result: Boolean)
}
