/*
 * Holds the items and the item click listener for a RecyclerView list, while subclasses fill
 * dataList and bind rows. Changes to dataList appear only after the adapter is notified. The click
 * handler reads the listener when clicked, so a listener set after binding still applies. The item
 * is looked up by the position captured at bind time.
 */
package com.pririlix.base.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView

/**
 * List adapter over dataList. Subclasses create their own view holders and call
 * super.onBindViewHolder, which wires the row click to the item click listener.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(var mContext: Context) : RecyclerView.Adapter<VH>() {

    private var mItemClickListener: OnItemClickListener<T>? = null

    val dataList: MutableList<T> = ArrayList()

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener {
            mItemClickListener?.onItemClick(dataList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mItemClickListener = listener
    }

    interface OnItemClickListener<in T> {
        fun onItemClick(item: T, position: Int)
    }
}
