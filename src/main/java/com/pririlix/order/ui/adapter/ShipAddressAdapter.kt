/*
 * Shows shipping addresses in a RecyclerView, one layout_address_item row each, and turns taps on
 * a row's default checkbox, edit view and delete view into calls on mOptClickListener. Rows are
 * drawn from the base adapter's dataList. The adapter never changes an address itself, so the
 * listener's owner must update the data and refresh the list.
 */
package com.pririlix.order.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.order.R
import com.pririlix.order.data.protocol.ShipAddress

import kotlinx.android.synthetic.main.layout_address_item.view.*

/**
 * @desc
 * 收货地址列表的 Adapter
 */
class ShipAddressAdapter(context: Context) : BaseRecyclerViewAdapter<ShipAddress, ShipAddressAdapter.ViewHolder>(context) {

    interface OnOptClickListener {
        fun onSetDefault(address: ShipAddress)
        fun onEdit(address: ShipAddress)
        fun onDelete(address: ShipAddress)
    }

    // Null until the owner sets it, and every call goes through a safe call, so until then taps do
    // nothing.
    var mOptClickListener: OnOptClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val address = dataList[position]
        holder.itemView.mShipNameTv.text = address.shipUserName
        holder.itemView.mShipMobileTv.text = address.shipUserMobile
        holder.itemView.mShipAddressTv.text = address.shipAddress
        // Only 1 counts as default; any other shipIsDefault, such as 0, leaves the box unchecked.
        holder.itemView.mSetDefaultCb.isChecked = address.shipIsDefault == 1

        // Listeners are set again on every bind, so each one captures the address at the row's
        // current position, not the address from an earlier use of a recycled row.
        holder.itemView.mSetDefaultCb.onClick {
            if (address.shipIsDefault == 1) {
                // Already the default: a tap must not uncheck it.
                holder.itemView.mSetDefaultCb.isChecked = true
            } else {
                mOptClickListener?.onSetDefault(address)
            }
        }
        holder.itemView.mEditTv.onClick {
            mOptClickListener?.onEdit(address)
        }
        holder.itemView.mDeleteTv.onClick {
            mOptClickListener?.onDelete(address)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
