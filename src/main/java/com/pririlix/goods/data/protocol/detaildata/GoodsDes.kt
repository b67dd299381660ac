/*
 * Holds a goods item's title, prices, description and view count, and returns the Int
 * DetailTypeFactory gives for GoodsDes.
 */
package com.pririlix.goods.data.protocol.detaildata

import com.pririlix.goods.ui.type.DetailTypeFactory

data class GoodsDes(
		val title: String,
		val oriPrice: String,
		val price: String,
		val goodsDes: String,
		val browseCount: Int,
		val location: String,
		val sellerLastOnlineTime: String
) : GoodsVisitable {

	override fun type(typeFactory: DetailTypeFactory): Int {
		return typeFactory.type(this)
	}
}
