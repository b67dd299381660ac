/*
 * Lists the user's ship addresses and routes each row action: set default and delete go to the
 * presenter, while edit and add open ShipAddressEditActivity. The list loads in onResume and again
 * after every set-default or delete answer. Each change therefore shows up in a fresh list from
 * the presenter rather than being patched locally. A row tap returns the address to the caller.
 */
package com.pririlix.order.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.order.R
import com.pririlix.order.data.protocol.ShipAddress
import com.pririlix.order.injection.component.DaggerShipAddressComponent
import com.pririlix.order.injection.module.ShipAddressModule
import com.pririlix.order.presenter.ShipAddressPresenter
import com.pririlix.order.presenter.view.ShipAddressView
import com.pririlix.order.ui.adapter.ShipAddressAdapter

import kotlinx.android.synthetic.main.activity_ship_address.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 收货地址列表：set default, edit, delete and add. OrderConfirmActivity starts it for result; a
 * row tap hands the address back as the extra "ship_address" and closes the screen.
 */
class ShipAddressActivity : BaseMvpActivity<ShipAddressPresenter>(), ShipAddressView {

    private lateinit var mAdapter: ShipAddressAdapter

    override fun injectComponent() {
        DaggerShipAddressComponent.builder().activityComponent(mActivityComponent)
                .shipAddressModule(ShipAddressModule())
                .build().inject(this)
        // The presenter calls mView for loading and for results, so the link is set right after
        // injection.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ship_address)
        title = getString(R.string.order_address_title)

        initView()
    }

    private fun initView() {
        mAddressRv.layoutManager = LinearLayoutManager(this)
        mAdapter = ShipAddressAdapter(this)
        mAddressRv.adapter = mAdapter

        mAdapter.mOptClickListener = object : ShipAddressAdapter.OnOptClickListener {
            override fun onSetDefault(address: ShipAddress) {
                mPresenter.setDefaultShipAddress(address)
            }

            override fun onEdit(address: ShipAddress) {
                // The address travels as the extra named address, which ShipAddressEditActivity
                // reads as a Serializable to prefill its form.
                startActivity(Intent(this@ShipAddressActivity, ShipAddressEditActivity::class.java)
                        .putExtra("address", address))
            }

            override fun onDelete(address: ShipAddress) {
                // Only the id is sent, and the row stays until the reload that follows
                // onDeleteResult.
                mPresenter.deleteShipAddress(address.id)
            }
        }

        mAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<ShipAddress> {
            override fun onItemClick(item: ShipAddress, position: Int) {
                // The result is set before finish so that the caller's onActivityResult receives
                // it with RESULT_OK.
                setResult(Activity.RESULT_OK, Intent().putExtra("ship_address", item))
                finish()
            }
        })

        mAddAddressBtn.onClick {
            startActivity<ShipAddressEditActivity>()
        }
    }

    /**
     * Reloads on every return, so added or edited addresses show.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        mPresenter.getShipAddressList()
    }

    /**
     * A null list leaves the adapter empty rather than keeping old rows.
     */
    override fun onGetShipAddressResult(result: MutableList<ShipAddress>?) {
        mAdapter.dataList.clear()
        if (result != null) {
            mAdapter.dataList.addAll(result)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onSetDefaultResult(result: Boolean) {
        if (result) {
            toast("设置成功")
        }
        // Reloads even on a false result, so the list is refreshed either way.
        loadData()
    }

    override fun onDeleteResult(result: Boolean) {
        if (result) {
            toast("删除成功")
        }
        // Same reload as after set-default; the toast appears only for true.
        loadData()
    }
}
