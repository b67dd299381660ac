/*
 * Home screen callbacks: nullable category and goods lists, the latter paired with an isLoadMore
 * flag.
 */
package com.pririlix.goods.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.data.protocol.HomeGoodsData

interface HomeView : BaseView {
    fun onCategoryResult(data: List<GoodsCategory>?)
    fun onGoodsListResult(data: List<HomeGoodsData>?, isLoadMore: Boolean)
}
