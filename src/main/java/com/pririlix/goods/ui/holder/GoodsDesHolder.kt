/*
 * Fills the description block of the goods-detail list from a GoodsDes. The prices are shown as
 * stored, with only the yuan sign added and no unit conversion.
 */
package com.pririlix.goods.ui.holder

import android.graphics.Paint
import android.view.View
import android.widget.TextView

import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.detaildata.GoodsDes

/**
 * Title, prices (the original one struck through), description, views, location and last visit.
 */
class GoodsDesHolder(view: View) : GoodsDetailBaseViewHolder<GoodsDes>(view) {

    override fun setUpView(model: GoodsDes) {
        itemView.findViewById<TextView>(R.id.mDesTitleTv).text = model.title
        itemView.findViewById<TextView>(R.id.mDesPriceTv).text = "¥${model.price}"
        itemView.findViewById<TextView>(R.id.mDesOriPriceTv).apply {
            text = "¥${model.oriPrice}"
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        itemView.findViewById<TextView>(R.id.mDesContentTv).text = model.goodsDes
        itemView.findViewById<TextView>(R.id.mDesBrowseTv).text = "浏览 ${model.browseCount}"
        // Location and last online time share one line, separated by a space.
        itemView.findViewById<TextView>(R.id.mDesLocationTv).text = "${model.location} ${model.sellerLastOnlineTime}"
    }
}
