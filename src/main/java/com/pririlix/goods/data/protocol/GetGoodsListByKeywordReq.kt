package com.pririlix.goods.data.protocol

/**
 * 描述　:关键字搜索的请求参数
 */
data class GetGoodsListByKeywordReq(val keyword: String, val pageNo: Int)
