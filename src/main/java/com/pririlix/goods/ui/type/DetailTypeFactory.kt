/*
 * Visitor side of the detail list: each item class calls its own type overload. Adding a kind of
 * item therefore needs a new overload here and a matching branch in createViewHolder, whose
 * viewType is the number returned by type.
 */
package com.pririlix.goods.ui.type

import android.view.View

import com.pririlix.goods.data.protocol.detaildata.GoodsComment
import com.pririlix.goods.data.protocol.detaildata.GoodsDes
import com.pririlix.goods.data.protocol.detaildata.GoodsImage
import com.pririlix.goods.data.protocol.detaildata.GoodsSeller
import com.pririlix.goods.ui.holder.GoodsDetailBaseViewHolder

/**
 * Maps each goods-detail item to its view type, and a view type back to its holder.
 */
interface DetailTypeFactory {
    fun type(goodsDes: GoodsDes): Int
    fun type(goodsImage: GoodsImage): Int
    fun type(goodsSeller: GoodsSeller): Int
    fun type(goodsComment: GoodsComment): Int

    fun createViewHolder(viewType: Int, view: View): GoodsDetailBaseViewHolder<*>
}
