/*
 * Common parent that lets GoodsDetailAdapter hold any detail holder and call setUpView without
 * knowing which kind of item it binds.
 */
package com.pririlix.goods.ui.holder

import android.support.v7.widget.RecyclerView
import android.view.View

import com.pririlix.goods.data.protocol.detaildata.GoodsVisitable

/**
 * Base holder of the goods-detail list; each subclass binds one kind of item.
 */
abstract class GoodsDetailBaseViewHolder<T : GoodsVisitable>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun setUpView(model: T)
}
