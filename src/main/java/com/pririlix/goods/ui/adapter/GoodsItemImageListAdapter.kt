/*
 * Shows the album pictures of one goods entry as rounded image cells, loading each GoodsAlbum's
 * image with loadUrl on bind. The owner fills and refreshes the base adapter's dataList; this
 * class only inflates the cell and binds one image per position.
 */
package com.pririlix.goods.ui.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.base.widgets.RoundRectImageView
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.HomeGoodsData

/**
 * A row of album images inside a goods item.
 */
class GoodsItemImageListAdapter(context: Context) : BaseRecyclerViewAdapter<HomeGoodsData.GoodsAlbum, GoodsItemImageListAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.goods_item_album_image, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only the image is bound; this class sets no text and no click on the cell.
        holder.itemView.findViewById<RoundRectImageView>(R.id.mAlbumImageIv).loadUrl(dataList[position].image)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
