/*
 * Single-field immutable holder identifying one goods item by its Int id.
 */
package com.pririlix.goods.data.protocol

data class GetGoodsDetailReq(val goodsId: Int)
