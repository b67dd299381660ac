/*
 * Cart screen callbacks: a nullable fetched list, a delete success flag, and an integer submit
 * result.
 */
package com.pririlix.goods.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.goods.data.protocol.CartGoods

/**
 * 购物车列表视图，例如Delete Edit refresh
 */
interface CartListView : BaseView {
    fun onGetCartListResult(result: List<CartGoods>?)
    fun onDeleteCartListResult(result: Boolean)
    fun onSubmitCartListResult(result: Int)
}
