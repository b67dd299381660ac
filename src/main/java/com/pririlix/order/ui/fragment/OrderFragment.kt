/*
 * Lists one tab of orders. It reads the tab's status and role from its arguments, asks
 * OrderListPresenter for the matching orders each time it resumes, and shows them through
 * OrderAdapter inside a MultiStateView. A row action either goes to the pay module by route or
 * goes to the presenter, and each successful confirm, ship or cancel result reloads the list.
 * injectComponent sets mPresenter and points the presenter's mView at this fragment, so results
 * come back here.
 */
package com.pririlix.order.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.kennyc.view.MultiStateView
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.base.ui.fragment.BaseMvpFragment
import com.pririlix.order.R
import com.pririlix.order.common.OrderStatus
import com.pririlix.order.data.protocol.Order
import com.pririlix.order.injection.component.DaggerOrderComponent
import com.pririlix.order.injection.module.OrderModule
import com.pririlix.order.presenter.OrderListPresenter
import com.pririlix.order.presenter.view.OrderListView
import com.pririlix.order.ui.activity.OrderDetailActivity
import com.pririlix.order.ui.adapter.OrderAdapter

import kotlinx.android.synthetic.main.fragment_order.*

import org.jetbrains.anko.support.v4.startActivity

/**
 * 订单列表：one page of OrderActivity. Arguments "order_status" (tab index, 0 = all) and
 * "role_status" (2 seller, 22 buyer) come from OrderVpAdapter.
 */
class OrderFragment : BaseMvpFragment<OrderListPresenter>(), OrderListView {

    /**
     * Tab index from the arguments; it is passed as the second argument of getOrderList.
     */
    private var orderStatus: Int = 0
    /**
     * Replaced by the role_status argument in onViewCreated; a missing argument yields 0 from
     * getInt, not this default.
     */
    private var roleStatus: Int = OrderStatus.ROLE_BUYER
    /**
     * Set in initView, so the result callbacks depend on onViewCreated having run first.
     */
    private lateinit var mAdapter: OrderAdapter

    override fun injectComponent() {
        DaggerOrderComponent.builder().activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build().inject(this)
        // Without this line the presenter could not deliver onGetOrderListResult and the other
        // results to this fragment.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values are read before initView, which needs roleStatus to build the adapter.
        orderStatus = arguments.getInt("order_status")
        roleStatus = arguments.getInt("role_status")
        initView()
    }

    private fun initView() {
        mOrderRv.layoutManager = LinearLayoutManager(context)
        // roleStatus is fixed into the adapter here, so a later change to the field would not
        // reach it.
        mAdapter = OrderAdapter(context, roleStatus)
        mOrderRv.adapter = mAdapter

        mAdapter.listener = object : OrderAdapter.OnOptClickListener {
            override fun onOptClick(optType: Int, order: Order) {
                // Types 2 to 4 go to confirmOrder, expressGoods and cancelOrder with the id as a
                // string; any other value does nothing.
                when (optType) {
                    1 -> {
                        // 付款：the cash register of the pay module, reached by route
                        ARouter.getInstance().build("/paySDK/cashRegister")
                                .withInt("order_id", order.id)
                                .withLong("order_price", order.totalPrice)
                                .navigation()
                    }
                    2 -> mPresenter.confirmOrder(order.id.toString())
                    3 -> mPresenter.expressGoods(order.id.toString())
                    4 -> mPresenter.cancelOrder(order.id.toString())
                }
            }
        }

        mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<Order> {
            override fun onItemClick(item: Order, position: Int) {
                // Opens the detail page with the Int order id as the extra order_id.
                startActivity<OrderDetailActivity>("order_id" to item.id)
            }
        })
    }

    /**
     * Reloads on every return, so a paid, cancelled or shipped order shows its new status.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        mPresenter.getOrderList(roleStatus, orderStatus)
    }

    /**
     * Replaces the list instead of appending to it. For example, a null or empty result clears the
     * rows and shows the empty state, while three orders show exactly those three rows with the
     * content state.
     */
    override fun onGetOrderListResult(result: MutableList<Order>?) {
        mAdapter.dataList.clear()
        if (result != null) {
            mAdapter.dataList.addAll(result)
        }
        mAdapter.notifyDataSetChanged()
        if (result == null || result.size == 0) {
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    override fun onCancelOrderResult(result: Boolean) {
        // Only a true result reloads; false leaves the list as it was.
        if (result) loadData()
    }

    override fun onExpressOrderResult(result: Boolean) {
        if (result) loadData()
    }

    override fun onConfirmOrderResult(result: Boolean) {
        if (result) loadData()
    }
}
