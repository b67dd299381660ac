/*
 * Lets a detail item report its Int type through a DetailTypeFactory.
 */
package com.pririlix.goods.data.protocol.detaildata

import com.pririlix.goods.ui.type.DetailTypeFactory

interface GoodsVisitable {

	fun type(typeFactory: DetailTypeFactory): Int
}
