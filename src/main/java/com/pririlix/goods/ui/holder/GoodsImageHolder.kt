/*
 * Binds one GoodsImage row of the goods-detail list by loading its image into the row's ImageView.
 */
package com.pririlix.goods.ui.holder

import android.view.View
import android.widget.ImageView

import com.pririlix.base.ext.loadUrl
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.detaildata.GoodsImage

/**
 * One album image; image may be a remote URL or, in the publish preview, a local file path.
 */
class GoodsImageHolder(view: View) : GoodsDetailBaseViewHolder<GoodsImage>(view) {

    override fun setUpView(model: GoodsImage) {
        // The stored string goes to loadUrl unchanged.
        itemView.findViewById<ImageView>(R.id.mDetailImageIv).loadUrl(model.image)
    }
}
