/*
 * Binds the user's collected goods, one CollectionData per row, into item_collection_goods, and
 * reads any null text field as empty. The comma-separated albums string is split into GoodsAlbum
 * entries for an inner GoodsItemImageListAdapter. A tap on the row or on any image opens
 * GoodsDetailActivity with goods_id.
 */
package com.pririlix.goods.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.base.utils.DateUtils
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.CollectionData
import com.pririlix.goods.data.protocol.HomeGoodsData
import com.pririlix.goods.ui.activity.GoodsDetailActivity

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.startActivity

/**
 * 我收藏的闲置物品列表 Adapter
 */
class MyCollectionAdapter(val context: Context) : BaseRecyclerViewAdapter<CollectionData, MyCollectionAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): MyCollectionAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_collection_goods, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val  info = dataList[position]
        holder.itemView.findViewById<CircleImageView>(R.id.mAvatar).loadUrl(info.avatar?:"")
        // A null nickname or username reads as empty, and an empty nickname shows the username
        // instead.
        holder.itemView.findViewById<TextView>(R.id.mNickNameTv).text = if (TextUtils.isEmpty(info.nickname?:"")) info.username?:"" else info.nickname?:""
        holder.itemView.findViewById<TextView>(R.id.mLocationTv).text = "" + (info.city?:"") + " " + (info.area?:"") + " "+ getLastOnlineTime(info.owner_last_viewtime)
        holder.itemView.findViewById<TextView>(R.id.mPriceTv).text = "${info.now_price}"
        holder.itemView.findViewById<TextView>(R.id.mOriPriceTv).text = "￥${info.original_price}"
        //中划线
        holder.itemView.findViewById<TextView>(R.id.mOriPriceTv).apply {
            paint.flags  = Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder.itemView.findViewById<TextView>(R.id.mDesTv).text = info.goods_brief?:""
        //添加图片
        val  adapter = GoodsItemImageListAdapter(mContext)
        holder.itemView.findViewById<RecyclerView>(R.id.mImageList).adapter = adapter
        // Empty pieces are skipped: "a.jpg,,b.jpg," gives two entries, and an empty albums string
        // gives none. Each entry gets 0 as its first field and this row's goods id.
        for (s in info.albums.split(",")){
            if(!TextUtils.isEmpty(s)){
                adapter.dataList.add(HomeGoodsData.GoodsAlbum(0, info.goods_id, s))
            }
        }

        adapter.notifyDataSetChanged()
        adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<HomeGoodsData.GoodsAlbum>{
            override fun onItemClick(item: HomeGoodsData.GoodsAlbum, position: Int) {
                context.startActivity<GoodsDetailActivity>("goods_id" to info.goods_id)
            }

        })

        holder.itemView.setOnClickListener {
            context.startActivity<GoodsDetailActivity>("goods_id" to info.goods_id)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    // 将字符串的时间转换为时间差
    private fun getLastOnlineTime(strDate: String): String {
        try {
            if(TextUtils.isEmpty(strDate))return ""
            val date = DateUtils.stringToDate(strDate, DateUtils.datePattern)
            return DateUtils.getTextTime(date.time,System.currentTimeMillis())
        } catch (e: Exception) {
            return ""
        }
    }
}
