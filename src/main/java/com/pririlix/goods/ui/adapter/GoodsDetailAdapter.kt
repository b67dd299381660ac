/*
 * Renders a mixed goods-detail list through double dispatch: in getItemViewType each
 * GoodsVisitable calls the DetailTypeFactory overload for its own class. The number returned
 * serves both as the view type and as the layout to inflate. Callers fill dataList directly and
 * must notify the adapter themselves.
 */
package com.pririlix.goods.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.pririlix.goods.data.protocol.detaildata.GoodsVisitable
import com.pririlix.goods.ui.holder.GoodsDetailBaseViewHolder
import com.pririlix.goods.ui.type.DetailTypeFactory
import com.pririlix.goods.ui.type.DetailTypeFactoryImp_

/**
 * Goods detail list. Each item's view type is the layout id its type factory returns, so that
 * layout is inflated and handed back to the factory for the matching holder.
 */
class GoodsDetailAdapter(private val context: Context) : RecyclerView.Adapter<GoodsDetailBaseViewHolder<*>>() {

    val dataList: MutableList<GoodsVisitable> = ArrayList()

    private val typeFactory: DetailTypeFactory = DetailTypeFactoryImp_()

    override fun getItemViewType(position: Int): Int {
        return dataList[position].type(typeFactory)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): GoodsDetailBaseViewHolder<*> {
        // viewType is used as a layout resource id here, so every number the factory returns from
        // type must be a valid layout.
        val view = LayoutInflater.from(context).inflate(viewType, parent, false)
        return typeFactory.createViewHolder(viewType, view)
    }

    override fun onBindViewHolder(holder: GoodsDetailBaseViewHolder<*>, position: Int) {
        // The view type chose the holder from the item's class, so the item fits the holder.
        @Suppress("UNCHECKED_CAST")
        val itemHolder = holder as GoodsDetailBaseViewHolder<GoodsVisitable>
        itemHolder.setUpView(dataList[position])
    }

    override fun getItemCount(): Int = dataList.size
}
