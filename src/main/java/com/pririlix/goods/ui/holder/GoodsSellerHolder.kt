/*
 * Binds the seller block of the goods-detail list from a GoodsSeller, writing every field on each
 * bind so a recycled row carries nothing over.
 */
package com.pririlix.goods.ui.holder

import android.view.View
import android.widget.TextView

import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ext.setVisible
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.detaildata.GoodsSeller

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The seller's name, avatar, real-name mark and trading figures.
 */
class GoodsSellerHolder(view: View) : GoodsDetailBaseViewHolder<GoodsSeller>(view) {

    override fun setUpView(model: GoodsSeller) {
        itemView.findViewById<CircleImageView>(R.id.mSellerAvatarIv).loadUrl(model.avatarUrl)
        itemView.findViewById<TextView>(R.id.mSellerNameTv).text = model.name
        // Only the badge's visibility follows isRealName; its text comes from the layout.
        itemView.findViewById<TextView>(R.id.mSellerRealNameTv).setVisible(model.isRealName)
        itemView.findViewById<TextView>(R.id.mSellerOnlineTv).text = model.sellerLastOnlineTime
        // The figures are joined into two labelled lines, two spaces between entries, and shown as
        // received.
        itemView.findViewById<TextView>(R.id.mSellerTradeTv).text =
                "在售 ${model.saleGoods}  成交 ${model.tradingNum}  积分 ${model.score}"
        itemView.findViewById<TextView>(R.id.mSellerCountTv).text =
                "评论 ${model.commentNum}  想要 ${model.wantBuyNum}"
    }
}
