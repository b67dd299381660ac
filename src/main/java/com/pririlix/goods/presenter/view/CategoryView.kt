/*
 * Single callback delivering the fetched goods categories, which may be null.
 */
package com.pririlix.goods.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.goods.data.protocol.GoodsCategory

/**
 * 商品分类视图
 */
interface CategoryView : BaseView {
    fun onGetCategoryResult(result: List<GoodsCategory>?)
}
