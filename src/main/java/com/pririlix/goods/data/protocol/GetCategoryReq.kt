/*
 * Single-field immutable holder for an Int parent id.
 */
package com.pririlix.goods.data.protocol

data class GetCategoryReq(val parentId: Int)
