/*
 * Holds a seller's profile and trade counts, and reports its type through a DetailTypeFactory.
 */
package com.pririlix.goods.data.protocol.detaildata

import com.pririlix.goods.ui.type.DetailTypeFactory

data class GoodsSeller(
		val name: String,
		val avatarUrl: String,
		val isRealName: Boolean,
		val saleGoods: Int,
		val tradingNum: Int,
		val score: Int,
		val commentNum: Int,
		val wantBuyNum: Int,
		val sellerLastOnlineTime: String) : GoodsVisitable {


	override fun type(typeFactory: DetailTypeFactory): Int {
		// The static type of this selects the factory's GoodsSeller overload.
		return typeFactory.type(this)
	}
}
