/*
 * Holds one comment on a goods item and its author, and returns the Int a DetailTypeFactory gives
 * for this class.
 */
package com.pririlix.goods.data.protocol.detaildata

import com.pririlix.goods.ui.type.DetailTypeFactory

data class GoodsComment (

	val id: String = "",
	val createTime: String = "",
	val goodsId: String = "",
	val user: GoodsComment.User,
	val content: String = "") : GoodsVisitable {


	override fun type(typeFactory: DetailTypeFactory): Int {
		// Passing this selects the factory's GoodsComment overload.
		return typeFactory.type(this)
	}


	data class User(
		val userId: Int,
		val avatar: String = "",
		val nickname: String = "",
		val username: String = "",
		val status: Int)

}
