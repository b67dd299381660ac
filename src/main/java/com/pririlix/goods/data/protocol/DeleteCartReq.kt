/*
 * Carries cart ids in a mutable list, empty by default, that callers may fill after construction.
 */
package com.pririlix.goods.data.protocol

data class DeleteCartReq(val cartIdList: MutableList<Int> = mutableListOf())
