/*
 * Binds the user's published goods into item_publish_goods and passes taps on the two action
 * buttons to the caller through OnOptClickListener. goodstatus decides the first button's label
 * and whether the edit button is shown. A tap on the row opens GoodsDetailActivity with goods_id
 * through the application context.
 */
package com.pririlix.goods.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.pririlix.base.common.BaseApplication
import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ext.onClick
import com.pririlix.base.ext.setVisible
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.base.widgets.RoundRectImageView
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.MyPublishListData
import com.pririlix.goods.ui.activity.GoodsDetailActivity

import org.jetbrains.anko.startActivity

/**
 * 我发布的闲置物品列表 Adapter
 */
class MyPublishAdapter(context: Context) : BaseRecyclerViewAdapter<MyPublishListData,MyPublishAdapter.ViewHolder>(context) {


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return MyPublishAdapter.ViewHolder(LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_publish_goods,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = dataList[position]
        holder.itemView.findViewById<RoundRectImageView>(R.id.mGoodsImage).loadUrl(data.goods_image)

        holder.itemView.findViewById<TextView>(R.id.mGoodsDecTv).text = data.goods_brief
        holder.itemView.findViewById<TextView>(R.id.mGoodsBroTv).text = "${data.browse_count}"
        holder.itemView.findViewById<TextView>(R.id.mGoodsCollTv).text = "${data.favorite_count}"
        holder.itemView.findViewById<TextView>(R.id.mGoodsCommTv).text = "${data.comment_count}"

        // A goodstatus of 1 labels the first button 下架 and hides edit. Any other value labels it
        // 删除 and shows edit.
        if(data.goodstatus == 1) {
            holder.itemView.findViewById<Button>(R.id.mDropOffBtn).text = "下架"
            holder.itemView.findViewById<Button>(R.id.mEditBtn).setVisible(false)
        }else {
            holder.itemView.findViewById<Button>(R.id.mDropOffBtn).text = "删除"
            holder.itemView.findViewById<Button>(R.id.mEditBtn).setVisible(true)
        }

        //下架
        holder.itemView.findViewById<Button>(R.id.mDropOffBtn).onClick {
            // This button reports optType 0 under both labels, so the listener has to read
            // data.goodstatus to tell taking goods down from deleting them. With no listener set,
            // the tap does nothing.
            listener?.onOptClick(0,data)
        }
        //编辑
        holder.itemView.findViewById<Button>(R.id.mEditBtn).onClick {
            listener?.onOptClick(1,data)
        }

        holder.itemView.setOnClickListener {
            BaseApplication.context.startActivity<GoodsDetailActivity>("goods_id" to data.goods_id)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Set by the caller and null by default; while it is null, both buttons ignore taps.
     */
    var listener : OnOptClickListener?= null
    //信息操作事件
    interface OnOptClickListener {
        /**
         * optType is 0 for the first button and 1 for the edit button.
         */
        fun onOptClick(optType: Int, data: MyPublishListData)
    }
}
