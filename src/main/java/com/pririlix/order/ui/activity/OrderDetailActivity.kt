/*
 * Shows one order, read-only. onCreate builds the goods list and then asks the presenter for the
 * order. onGetOrderByIdResult fills the status, address, goods and total in one pass, and
 * statusText maps the status code to a string resource. Nothing here changes the order.
 */
package com.pririlix.order.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.pririlix.base.ext.setVisible
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.utils.YuanFenConverter
import com.pririlix.order.R
import com.pririlix.order.common.OrderStatus
import com.pririlix.order.data.protocol.Order
import com.pririlix.order.injection.component.DaggerOrderComponent
import com.pririlix.order.injection.module.OrderModule
import com.pririlix.order.presenter.OrderDetailPresenter
import com.pririlix.order.presenter.view.OrderDetailView
import com.pririlix.order.ui.adapter.OrderGoodsAdapter

import kotlinx.android.synthetic.main.activity_order_detail.*

/**
 * 订单详情页：status, ship address, goods and total of the order in the Int extra "order_id".
 */
class OrderDetailActivity : BaseMvpActivity<OrderDetailPresenter>(), OrderDetailView {

    private lateinit var mAdapter: OrderGoodsAdapter

    override fun injectComponent() {
        DaggerOrderComponent.builder().activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build().inject(this)
        // Presenter calls reach the view through mView, so it is set right after injection.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        title = getString(R.string.order_detail_title)

        mOrderGoodsRv.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderGoodsAdapter(this)
        mOrderGoodsRv.adapter = mAdapter

        // A missing extra sends -1 to the presenter as is.
        mPresenter.getOrderById(intent.getIntExtra("order_id", -1))
    }

    override fun onGetOrderByIdResult(result: Order) {
        // statusText returns a resource id, which getString turns into text.
        mOrderStatusTv.text = getString(statusText(result.orderStatus))

        val address = result.shipAddress
        // An order without an address hides the whole address block, and the text views keep
        // whatever they held before.
        mShipView.setVisible(address != null)
        if (address != null) {
            mShipNameTv.text = address.shipUserName
            mShipMobileTv.text = address.shipUserMobile
            mShipAddressTv.text = address.shipAddress
        }

        // Clearing first means a repeated result replaces the goods rather than adding to them.
        mAdapter.dataList.clear()
        mAdapter.dataList.addAll(result.orderGoodsList)
        mAdapter.notifyDataSetChanged()

        mTotalPriceTv.text = getString(R.string.order_total_price, YuanFenConverter.changeF2YWithUnit(result.totalPrice))
    }

    // Only the six listed statuses get their own text. Any other code, including one added to
    // OrderStatus later, shows the unknown text.
    private fun statusText(status: Int): Int {
        return when (status) {
            OrderStatus.ORDER_WAIT_PAY -> R.string.order_status_wait_pay
            OrderStatus.ORDER_WAIT_SHIP -> R.string.order_status_wait_ship
            OrderStatus.ORDER_WAIT_CONFIRM -> R.string.order_status_wait_confirm
            OrderStatus.ORDER_WAIT_EVALUATION -> R.string.order_status_wait_evaluation
            OrderStatus.ORDER_REFUNDING -> R.string.order_status_refunding
            OrderStatus.ORDER_REFUNDED -> R.string.order_status_refunded
            else -> R.string.order_status_unknown
        }
    }
}
