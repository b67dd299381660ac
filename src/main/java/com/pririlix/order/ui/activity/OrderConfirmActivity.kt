/*
 * Confirms an order before payment. onGetOrderByIdResult caches the loaded order in mCurrentOrder,
 * fills the goods list and total, and takes the order's own address as the starting choice.
 * Picking another address goes through ShipAddressActivity and onActivityResult into mShipAddress.
 * Submit copies mShipAddress onto the cached order before sending it, and a true result routes to
 * the cash register.
 */
package com.pririlix.order.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.base.ext.onClick
import com.pririlix.base.ext.setVisible
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.utils.YuanFenConverter
import com.pririlix.order.R
import com.pririlix.order.data.protocol.Order
import com.pririlix.order.data.protocol.ShipAddress
import com.pririlix.order.injection.component.DaggerOrderComponent
import com.pririlix.order.injection.module.OrderModule
import com.pririlix.order.presenter.OrderConfirmPresenter
import com.pririlix.order.presenter.view.OrderConfirmView
import com.pririlix.order.ui.adapter.OrderGoodsAdapter

import kotlinx.android.synthetic.main.activity_order_confirm.*

import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

/**
 * 订单确认页：opened by route with the Int extra "order_id" (the cart's submit). Shows the goods
 * and total, lets the user pick a ship address, submits, then opens the cash register.
 */
@Route(path = "/orderCenter/confirm")
class OrderConfirmActivity : BaseMvpActivity<OrderConfirmPresenter>(), OrderConfirmView {

    companion object {
        /**
         * Request code that onActivityResult matches to tell the address pick apart from other
         * results.
         */
        private const val REQUEST_SHIP_ADDRESS = 1001
    }

    /**
     * Set to -1 if the extra is missing, and handed to the presenter as read.
     */
    private var mOrderId: Int = -1
    private var mCurrentOrder: Order? = null
    /**
     * The chosen address. While it is null, the screen shows the no-address text and submit only
     * shows a toast.
     */
    private var mShipAddress: ShipAddress? = null
    private lateinit var mAdapter: OrderGoodsAdapter

    override fun injectComponent() {
        DaggerOrderComponent.builder().activityComponent(mActivityComponent)
                .orderModule(OrderModule())
                .build().inject(this)
        // Presenter callbacks and showLoading go through mView, so it must be set right after
        // injection and before any presenter call.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirm)
        title = getString(R.string.order_confirm_title)

        initView()
        mOrderId = intent.getIntExtra("order_id", -1)
        mPresenter.getOrderById(mOrderId)
    }

    private fun initView() {
        mOrderGoodsRv.layoutManager = LinearLayoutManager(this)
        mAdapter = OrderGoodsAdapter(this)
        mOrderGoodsRv.adapter = mAdapter

        mSelectShipBtn.onClick {
            startActivityForResult<ShipAddressActivity>(REQUEST_SHIP_ADDRESS)
        }

        mSubmitOrderBtn.onClick {
            // Until the order has loaded, the button does nothing.
            val order = mCurrentOrder
            if (order == null) {
                return@onClick
            }
            val address = mShipAddress
            if (address == null) {
                toast("请选择收货地址")
            } else {
                order.shipAddress = address
                mPresenter.submitOrder(order)
            }
        }
        updateAddressView(null)
    }

    override fun onGetOrderByIdResult(result: Order) {
        mCurrentOrder = result
        mAdapter.dataList.clear()
        mAdapter.dataList.addAll(result.orderGoodsList)
        mAdapter.notifyDataSetChanged()
        mTotalPriceTv.text = getString(R.string.order_total_price, YuanFenConverter.changeF2YWithUnit(result.totalPrice))
        // Replaces any address picked earlier with the one stored on the order, which may be null.
        mShipAddress = result.shipAddress
        updateAddressView(mShipAddress)
    }

    /**
     * On success the cash register opens for this order, and this screen closes.
     */
    override fun onSubmitOrderResult(result: Boolean) {
        // Results that arrive with no cached order are dropped. A false result leaves the screen
        // open and shows nothing here.
        val order = mCurrentOrder ?: return
        if (result) {
            // The cash register gets the order id and the Long total price from the cached order.
            ARouter.getInstance().build("/paySDK/cashRegister")
                    .withInt("order_id", order.id)
                    .withLong("order_price", order.totalPrice)
                    .navigation()
            finish()
        }
    }

    /**
     * ShipAddressActivity returns the chosen address as the extra "ship_address".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and missing data all leave the current address
        // unchanged.
        if (requestCode == REQUEST_SHIP_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            val address = data.getSerializableExtra("ship_address") as? ShipAddress ?: return
            mShipAddress = address
            updateAddressView(address)
        }
    }

    /**
     * Exactly one of mShipView and mNoAddressTv is visible, and the text fields are written only
     * for a real address.
     */
    private fun updateAddressView(address: ShipAddress?) {
        mShipView.setVisible(address != null)
        mNoAddressTv.setVisible(address == null)
        if (address != null) {
            mShipNameTv.text = address.shipUserName
            mShipMobileTv.text = address.shipUserMobile
            mShipAddressTv.text = address.shipAddress
        }
    }
}
