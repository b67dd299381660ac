/*
 * Binds Message items into RecyclerView rows. onCreateViewHolder inflates the item layout, and
 * onBindViewHolder fills the icon, title, content and time from the item in dataList at that
 * position. dataList belongs to the base adapter.
 */
package com.pririlix.message.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.message.R
import com.pririlix.message.data.protocol.Message
import kotlinx.android.synthetic.main.layout_message_item.view.*

class MessageAdapter(context : Context) : BaseRecyclerViewAdapter<Message, MessageAdapter.ViewHolder>(context) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to
        // parent.
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.layout_message_item, parent, false)
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = dataList[position]

        with(holder.itemView){
            mMsgIconIv.loadUrl(item.msgIcon)
            mMsgTitleTv.text = item.msgTitle
            mMsgContentTv.text = item.msgContent
            mMsgTimeTv.text = item.msgTime
        }
    }



    // The holder stays empty, since rows reach their views through synthetic properties on
    // itemView.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
