/*
 * Callbacks PublishGoodsPresenter makes on the publish screen: categories, publish and draft
 * outcomes, uploaded image addresses, and an existing goods detail.
 */
package com.pririlix.goods.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData

interface PublishView : BaseView {
    /**
     * [data] 类型列表
     */
    fun onCategoryResult(data: List<GoodsCategory>?)

    /**
     * 点击发布或者草稿后的回调
     */
    fun onPublishResult(published: Boolean)
    /**
     * Receives the Boolean from the draft save call unchanged.
     */
    fun onSaveDraftBox(saved: Boolean)

    /**
     * 上传图片的回调
     */
    fun onUploadImageResult(data: List<String>)

    /**
     * 获取商品数据的回调
     */
    fun onGetGoodsDetailResult(result: GoodsDetailData)
}
