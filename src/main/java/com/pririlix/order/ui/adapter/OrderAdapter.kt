/*
 * Binds a list of Order records to order-list rows, one item layout per order. The roleStatus
 * given at construction, together with each order's status, picks the status text and the visible
 * action buttons. Those buttons are set through setOptVisible, which also hides the bottom bar
 * when no button shows. Each button tap goes to the optional listener as an integer action code
 * plus that row's order, so taps do nothing until a host sets listener.
 */
package com.pririlix.order.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ext.onClick
import com.pririlix.base.ext.setVisible
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.order.R
import com.pririlix.order.common.OrderStatus
import com.pririlix.order.data.protocol.Order

import kotlinx.android.synthetic.main.layout_order_item.view.*

/**
 * @desc
 * 我的订单列表的 Adapter
 */
class OrderAdapter(context: Context,private val roleStatus:Int):BaseRecyclerViewAdapter<Order,OrderAdapter.ViewHolder>(context) {

    // Callback for row actions; optType is 1 for pay, 2 for confirm receipt, 3 for ship and 4 for
    // cancel, as sent by the click handlers in onBindViewHolder.
    interface OnOptClickListener{
        fun onOptClick(optType:Int,order:Order)
    }
    // Read at tap time rather than at bind time, so setting or replacing it later still affects
    // rows already on screen; while null, taps are ignored.
    var listener: OnOptClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderAdapter.ViewHolder {
        // Inflates without attaching (false), because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val order = dataList[position]

        // Every order is shown as a single item: the multi-item view is always hidden and the
        // summary text always says one item.
        holder.itemView.mSingleGoodsView.setVisible(true)
        holder.itemView.mMultiGoodsView.setVisible(false)
        //加载头像
        holder.itemView.mAvatarCv.loadUrl(order.avatar)
        // TextUtils.isEmpty is true for both null and "", so in either case the username is shown
        // instead.
        holder.itemView.mNameTv.text = if (TextUtils.isEmpty(order.nickname)) order.username else order.nickname
        //单个商品
        holder.itemView.mSingleGoodsIconIv.loadUrl(order.goods_image)
        holder.itemView.mSingleGoodsDescTv.text = order.goods_brief
        //订单信息
        //订单实付款
        holder.itemView.mOrderInfoTv.text = "共1件商品，实付款 ￥${order.now_price}"
        // Only statuses 1 to 6 set the status text and buttons. For any other value, a recycled
        // row keeps whatever the previous bind set. Only status 4 greys the text.
        holder.itemView.mOrderStatusNameTv.setTextColor(mContext.resources.getColor(R.color.text_red))
        // Example: a seller looking at an order in ORDER_WAIT_SHIP gets "请您发货" and only the ship
        // button, which also brings up the bottom bar.
        when(order.order_status){
            OrderStatus.ORDER_WAIT_PAY -> {
                // For the buyer, statuses 1 and 3 get an action (pay, confirm receipt).
                // Otherwise, only status 2 gets one (ship).
                if (roleStatus == OrderStatus.ROLE_BUYER){
                    holder.itemView.mOrderStatusNameTv.text = "请您支付"
                    setOptVisible(false,false,true,false,holder)
                }else{
                    holder.itemView.mOrderStatusNameTv.text = "等待买家付款"
                    setOptVisible(false,false,false,false,holder)
                }
            }
            OrderStatus.ORDER_WAIT_SHIP -> {
                if (roleStatus == OrderStatus.ROLE_BUYER){
                    holder.itemView.mOrderStatusNameTv.text = "等待卖家发货"
                    setOptVisible(false,false,false,false,holder)
                }else{
                    holder.itemView.mOrderStatusNameTv.text = "请您发货"
                    setOptVisible(false,true,false,false,holder)
                }
            }
            OrderStatus.ORDER_WAIT_CONFIRM -> {
                if (roleStatus == OrderStatus.ROLE_BUYER){
                    holder.itemView.mOrderStatusNameTv.text = "请您确认收货"
                    setOptVisible(true,false,false,false,holder)
                }else{
                    holder.itemView.mOrderStatusNameTv.text = "等待买家收货"
                    setOptVisible(false,false,false,false,holder)
                }
            }
            OrderStatus.ORDER_WAIT_EVALUATION -> {
                holder.itemView.mOrderStatusNameTv.text = "交易成功"
                // Overrides the red colour set just before the when, so each rebind resets the
                // colour before this branch can grey it.
                holder.itemView.mOrderStatusNameTv.setTextColor(mContext.resources.getColor(R.color.common_gray))
                setOptVisible(false,false,false,false,holder)
            }
            OrderStatus.ORDER_REFUNDING -> {
                holder.itemView.mOrderStatusNameTv.text = "退款中"
                setOptVisible(false,false,false,false,holder)
            }
            OrderStatus.ORDER_REFUNDED -> {
                holder.itemView.mOrderStatusNameTv.text = "已退款"
                setOptVisible(false,false,false,false,holder)
            }
            else ->{

            }
        }
        // Handlers are set again on every bind so each one captures the order now in this row; a
        // recycled row would otherwise act on its previous order.
        holder.itemView.mConfirmBtn.onClick {
            //确认收货
            listener?.onOptClick(2,order)
        }
        holder.itemView.mConfirmShipmentBtn.onClick {
            //确认发货
            listener?.onOptClick(3,order)
        }
        holder.itemView.mPayBtn.onClick {
            //付款
            listener?.onOptClick(1,order)
        }
        holder.itemView.mCancelBtn.onClick {
            //取消
            listener?.onOptClick(4,order)
        }
    }
    // Holds no view fields; views are reached through the synthetic extensions on itemView.
    class ViewHolder(view: View):RecyclerView.ViewHolder(view)

    // Parameter order differs from the order the buttons are set below, so callers must pass
    // confirm, ship, pay, cancel in that sequence.
    private fun setOptVisible(confirmVisible:Boolean,confirmShipmentVisible:Boolean,waitPayVisible:Boolean,cancelVisible:Boolean,holder: ViewHolder){
        holder.itemView.mConfirmBtn.setVisible(confirmVisible)
        holder.itemView.mPayBtn.setVisible(waitPayVisible)
        holder.itemView.mCancelBtn.setVisible(cancelVisible)
        holder.itemView.mConfirmShipmentBtn.setVisible(confirmShipmentVisible)
        /**
         * Non-short-circuit Boolean or; the bar shows when at least one button is visible, e.g.
         * (true,false,false,false) shows it and all-false hides it.
         */
        if (confirmVisible or waitPayVisible or cancelVisible or confirmShipmentVisible){
            holder.itemView.mBottomView.setVisible(true)
        }else{
            holder.itemView.mBottomView.setVisible(false)
        }
    }

}
