/*
 * Callbacks delivering an order fetched by id and the outcome of submitting it.
 */
package com.pririlix.order.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.order.data.protocol.Order

/**
 * 描述：订单确认页
 */
interface OrderConfirmView : BaseView {
    fun onGetOrderByIdResult(result:Order)
    fun onSubmitOrderResult(result:Boolean)
}
