/*
 * Callbacks for loading a list of orders and for cancel, ship and confirm actions.
 */
package com.pririlix.order.presenter.view

import com.pririlix.base.presenter.view.BaseView
import com.pririlix.order.data.protocol.Order

/**
 * 描述：订单列表
 */
interface OrderListView : BaseView {

    /**
     * Result may be null.
     */
    fun onGetOrderListResult(result: MutableList<Order>?)

    fun onCancelOrderResult(result: Boolean)

    fun onExpressOrderResult(result:Boolean)

    fun onConfirmOrderResult(result:Boolean)
}
