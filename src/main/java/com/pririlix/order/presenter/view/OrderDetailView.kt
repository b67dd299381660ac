/*
 * Single callback that delivers an order fetched by its id.
 */
package com.pririlix.order.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.order.data.protocol.Order

/**
 * 描述：订单详情页
 */
interface OrderDetailView : BaseView {

    fun onGetOrderByIdResult(result: Order)

}
