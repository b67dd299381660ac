/*
 * Shows home-feed goods rows, each built from the shared goods item layout plus an image area
 * chosen by the number of album images. getDefItemViewType reports the album size as the view
 * type. onCreateDefViewHolder uses that type to add one of four image layouts for sizes 1 to 4, or
 * a default layout for any other size. convert fills the text fields and then initImageList fills
 * whichever image views that layout holds. A tap on the row, or on an image in the inner list,
 * opens GoodsDetailActivity with the goods id.
 */
package com.pririlix.goods.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.base.utils.DateUtils
import com.pririlix.base.widgets.RoundRectImageView
import com.pririlix.base.widgets.adapter.base.BaseQuickAdapter
import com.pririlix.base.widgets.adapter.base.BaseViewHolder
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.HomeGoodsData
import com.pririlix.goods.ui.activity.GoodsDetailActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.text.ParseException

import org.jetbrains.anko.startActivity

class HomeListAdapter(private val context: Context, layoutResId: Int, data: MutableList<HomeGoodsData>): BaseQuickAdapter<HomeGoodsData,HomeListAdapter.ViewHolder>(layoutResId, data) {

    /**
     * Runs only when a new holder is created, so the image layout is fixed for the holder's view
     * type, and RecyclerView reuses a holder only for items of the same type. Example: viewType 3
     * adds layout_goods_item_image_3 to imageContainer, while 0 or 7 fall back to
     * layout_goods_item_image_def.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_goods_item,parent,false)

        var image_layout = R.layout.layout_goods_item_image_def

        when(viewType){
            1 -> image_layout = R.layout.layout_goods_item_image_1
            2 -> image_layout = R.layout.layout_goods_item_image_2
            3 -> image_layout = R.layout.layout_goods_item_image_3
            4 -> image_layout = R.layout.layout_goods_item_image_4
        }
        //添加具体的图片布局
        val imageNumView = View.inflate(context, image_layout, null)
        view.findViewById<FrameLayout>(R.id.imageContainer).addView(imageNumView)
        return ViewHolder(view)
    }

    override fun getDefItemViewType(position: Int): Int {
        // The view type is the album size itself, and initImageList switches on the same size, so
        // the two must stay in step: the ids for sizes 1 to 4 exist only in the matching layout,
        // and mImageList is looked up only for other sizes.
        return mData[position].goodsAlbum.size
    }

    override fun convert(helper: ViewHolder?, item: HomeGoodsData?) {
        if (null != helper && null != item) {
            val itemView = helper.itemView

            // An owner time that does not parse gives an empty time and a null goodsCate an empty
            // category, so every text field is set. Any other failure here is printed and the rest
            // of the text fields are skipped. Images and the click handler are still set below.
            try {
                itemView.findViewById<CircleImageView>(R.id.mAvatarIv).loadUrl(item.user.avatar)
                // TextUtils.isEmpty is true for null as well as empty, so a missing nickname falls
                // back to the username.
                itemView.findViewById<TextView>(R.id.mNickNameTv).text = if (TextUtils.isEmpty(item.user.nickname)) item.user.username else item.user.nickname
                // City, area and last-online text are joined with single spaces, so when the time
                // does not parse the text ends in a trailing space, e.g. "A B ".
                itemView.findViewById<TextView>(R.id.mLocationTv).text = "${item.goodsCount.city} ${item.goodsCount.area} ${getLastOnlineTime(item.goodsCount.ownerLastViewtime)}"
                itemView.findViewById<TextView>(R.id.mOrigPriceTv).text = item.goods.originalPrice.toString()
                // 添加删除线
                itemView.findViewById<TextView>(R.id.mOrigPriceTv).apply {
                    paint.flags  = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                itemView.findViewById<TextView>(R.id.mPriceTv).text = item.goods.nowPrice.toString()
                itemView.findViewById<TextView>(R.id.mGoodsDesTv).text = item.goods.goodsBrief
                itemView.findViewById<TextView>(R.id.mBrowseCountTv).text = item.goodsCount.browseCount.toString()
                itemView.findViewById<TextView>(R.id.mFavoriteCountTv).text = item.goodsCount.favoriteCount.toString()
                itemView.findViewById<TextView>(R.id.mCommentCountTv).text = item.goodsCount.commentCount.toString()
                itemView.findViewById<TextView>(R.id.mCategoryTv).text = item.goodsCate?.cateName ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This call is outside the try, so a failure while loading images is not caught here.
            initImageList(item, itemView)

            itemView.setOnClickListener {
                context.startActivity<GoodsDetailActivity>("goods_id" to item.goods.goodsId)
            }
        }
    }

    /**
     * For one to four images, each fixed image view loads the album entry at its index. Any other
     * count, zero included, goes to an inner list that shows every image.
     */
    private fun initImageList(item: HomeGoodsData, itemView: View) {
        val goodsAlbum = item.goodsAlbum
        when(goodsAlbum.size){
            1 -> {
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv).loadUrl(goodsAlbum[0].image)
            }
            2 -> {
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv2_1).loadUrl(goodsAlbum[0].image)
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv2_2).loadUrl(goodsAlbum[1].image)
            }
            3 -> {
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv3_1).loadUrl(goodsAlbum[0].image)
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv3_2).loadUrl(goodsAlbum[1].image)
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv3_3).loadUrl(goodsAlbum[2].image)
            }
            4 -> {
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv4_1).loadUrl(goodsAlbum[0].image)
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv4_2).loadUrl(goodsAlbum[1].image)
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv4_3).loadUrl(goodsAlbum[2].image)
                itemView.findViewById<RoundRectImageView>(R.id.mImageRv4_4).loadUrl(goodsAlbum[3].image)
            }
            else -> {
                // A new inner adapter is built on each bind and replaces the one a reused holder
                // had, so images from an earlier item do not remain.
                val adapter = GoodsItemImageListAdapter(mContext)
                itemView.findViewById<RecyclerView>(R.id.mImageList).adapter = adapter
                adapter.dataList.addAll(goodsAlbum)
                adapter.notifyDataSetChanged()
                // Taps on the inner list reach its items rather than the row, so each image also
                // opens the detail page with the same goods id.
                adapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<HomeGoodsData.GoodsAlbum>{
                    override fun onItemClick(datas: HomeGoodsData.GoodsAlbum, position: Int) {
                        context.startActivity<GoodsDetailActivity>("goods_id" to item.goods.goodsId)
                    }

                })
            }
        }

    }

    override fun createBaseViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view)

    /**
     * Gives an empty text when ownerLastViewtime does not match datePattern, so that convert still
     * sets the row's other fields.
     */
    private fun getLastOnlineTime(strDate: String) : String{
        /**
         * Only ParseException is caught here. Any other failure leaves this method and is caught
         * by convert's try, which then skips the location text and every field after it.
         */
        val date = try { DateUtils.stringToDate(strDate, DateUtils.datePattern) } catch (e: ParseException) { return "" }
        return DateUtils.getTextTime(date.time, System.currentTimeMillis())
    }
}
