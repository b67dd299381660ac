/*
 * Hosts the order list as tabs. It reads the role from the intent and titles the screen for sold
 * or bought orders. It then passes the role to OrderVpAdapter, whose pages fill the ViewPager that
 * the tab layout mirrors.
 */
package com.pririlix.order.ui.activity

import android.os.Bundle

import com.pririlix.base.ui.activity.BaseActivity
import com.pririlix.order.R
import com.pririlix.order.common.OrderStatus
import com.pririlix.order.ui.adapter.OrderVpAdapter

import kotlinx.android.synthetic.main.activity_order.*

/**
 * 我卖出的 / 我买到的：one tab per order status, each an OrderFragment.
 * The Int extra "role_status" is 2 (seller) or 22 (buyer).
 */
class OrderActivity : BaseActivity() {

    private var roleStatus: Int = OrderStatus.ROLE_BUYER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order)

        roleStatus = intent.getIntExtra("role_status", OrderStatus.ROLE_BUYER)
        // Any role other than ROLE_SELLER gets the bought title, and so does a missing extra
        // because it falls back to ROLE_BUYER.
        title = getString(if (roleStatus == OrderStatus.ROLE_SELLER) R.string.order_title_sold else R.string.order_title_bought)

        initView()
    }

    private fun initView() {
        mOrderVp.adapter = OrderVpAdapter(supportFragmentManager, this, roleStatus)
        mOrderTab.setupWithViewPager(mOrderVp)
    }
}
