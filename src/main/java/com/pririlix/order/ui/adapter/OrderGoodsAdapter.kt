/*
 * Binds OrderGoods items to rows showing image, description, SKU text, formatted price and
 * quantity. Each bind sets every field, so a recycled row keeps nothing from the item it showed
 * before.
 */
package com.pririlix.order.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.base.utils.YuanFenConverter
import com.pririlix.order.R
import com.pririlix.order.data.protocol.OrderGoods

import kotlinx.android.synthetic.main.layout_order_goods_item.view.*

/**
 * @desc
 * 订单商品列表的 Adapter
 */
class OrderGoodsAdapter(context: Context):BaseRecyclerViewAdapter<OrderGoods,OrderGoodsAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_goods_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val goods = dataList[position]
        //商品图片
        holder.itemView.mGoodsIconIv.loadUrl(goods.goodsIcon)
        //商品描述
        holder.itemView.mGoodsDescTv.text = goods.goodsDesc
        //商品属性
        holder.itemView.mGoodsSkuTv.text = goods.goodsSku
        //商品价格
        holder.itemView.mGoodsPriceTv.text = YuanFenConverter.changeF2YWithUnit(goods.goodsPrice)
        //商品数量
        holder.itemView.mGoodsCountTv.text = "x${goods.goodsCount}"

    }
    class ViewHolder(view: View):RecyclerView.ViewHolder(view)


}
