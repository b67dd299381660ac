/*
 * Binds a GoodsComment into one row of the goods-detail list; GoodsDetailAdapter calls setUpView
 * with the comment whose type chose this holder. Every field is written on each bind, so a
 * recycled row never shows an earlier comment.
 */
package com.pririlix.goods.ui.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.pririlix.base.ext.loadUrl
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.detaildata.GoodsComment

import de.hdodenhof.circleimageview.CircleImageView

/**
 * One comment: the commenter's avatar and name (nickname, else username), time and text.
 */
class GoodsCommentHolder(view: View) : GoodsDetailBaseViewHolder<GoodsComment>(view) {

    override fun setUpView(model: GoodsComment) {
        itemView.findViewById<CircleImageView>(R.id.mCommentAvatarIv).loadUrl(model.user.avatar)
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the username.
        itemView.findViewById<TextView>(R.id.mCommentNameTv).text =
                if (TextUtils.isEmpty(model.user.nickname)) model.user.username else model.user.nickname
        itemView.findViewById<TextView>(R.id.mCommentTimeTv).text = model.createTime
        itemView.findViewById<TextView>(R.id.mCommentContentTv).text = model.content
    }
}
