/*
 * Goods detail screen callbacks: the loaded detail, a parameterless collection notice, and one
 * comment.
 */
package com.pririlix.goods.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.goods.data.protocol.detaildata.GoodsComment
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData

interface GoodsDetailView : BaseView {
    fun onGetGoodsDetailResult(result: GoodsDetailData)
    fun onCollection()
    fun onComment(comment: GoodsComment)
}
