/*
 * Holds one image of a goods item and returns the Int DetailTypeFactory gives for GoodsImage.
 */
package com.pririlix.goods.data.protocol.detaildata

import com.pririlix.goods.ui.type.DetailTypeFactory

data class GoodsImage(
	val id: Int,
	val goodsId: Int,
	val image: String = "") : GoodsVisitable {
	override fun type(typeFactory: DetailTypeFactory): Int {
		return typeFactory.type(this)
	}
	}
