package com.pririlix.goods.data.protocol

/**
 * 描述　:根据具体分类查询的请求参数
 */
data class GetGoodsListReq(val categoryId: Int, val pageNo: Int)
