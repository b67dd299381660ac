/*
 * Binds GoodsCategory cells for both lists of the category screen. The highlight is read from each
 * item's isSelected flag at bind time, so a caller changes the selection by rewriting the flags
 * and calling notifyDataSetChanged. The cell views are looked up by id on every bind.
 */
package com.pririlix.goods.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.GoodsCategory

/**
 * Category cells: image and name; a selected category shows its name in red.
 */
class CategoryListAdapter(context: Context?) : BaseRecyclerViewAdapter<GoodsCategory, CategoryListAdapter.ViewHolder>(context!!) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.goods_item_category, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val category = dataList[position]
        holder.itemView.findViewById<ImageView>(R.id.mCategoryIconIv).loadUrl(category.cateImage)
        holder.itemView.findViewById<TextView>(R.id.mCategoryNameTv).apply {
            text = category.cateName
            // Non-selected rows are set back to the dark color, because a recycled view keeps the
            // last color it was given.
            setTextColor(mContext.resources.getColor(if (category.isSelected) R.color.common_red else R.color.text_dark))
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
