/*
 * Wraps each cart endpoint of CartApi in one method, turning plain arguments into request objects
 * and returning the API's Observable as is. Every call gets a CartApi from
 * RetrofitFactory.getInstance() afresh, so the class keeps no state and its methods may be called
 * in any order.
 */
package com.pririlix.goods.data.repository

import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.goods.data.api.CartApi
import com.pririlix.goods.data.protocol.AddCartReq
import com.pririlix.goods.data.protocol.CartGoods
import com.pririlix.goods.data.protocol.DeleteCartReq
import com.pririlix.goods.data.protocol.SubmitCartReq

import javax.inject.Inject

import rx.Observable

class CartRepository @Inject constructor() {
    fun getCartList(): Observable<BaseResp<List<CartGoods>>> {
        return RetrofitFactory.getInstance().create(CartApi::class.java)
                .getCartList()
    }

    /**
     * The six arguments go into AddCartReq by position, so any reordering here or in AddCartReq
     * must be made in both places.
     */
    fun addCart(goodsId: Int, goodsDesc: String, goodsIcon: String, goodsPrice: Long, goodsCount: Int,
                goodsSku: String): Observable<BaseResp<Int>> {
        return RetrofitFactory.getInstance().create(CartApi::class.java)
                .addCart(AddCartReq(goodsId, goodsDesc, goodsIcon, goodsPrice, goodsCount, goodsSku))
    }

    /**
     * The ids are copied into a new mutable list, so later changes to the caller's list do not
     * reach the request.
     */
    fun deleteCartList(list: List<Int>): Observable<BaseResp<String>> {
        return RetrofitFactory.getInstance().create(CartApi::class.java)
                .deleteCartList(DeleteCartReq(list.toMutableList()))
    }

    fun submitCart(list: List<CartGoods>, totalPrice: Long): Observable<BaseResp<Int>> {
        return RetrofitFactory.getInstance().create(CartApi::class.java)
                .submitCart(SubmitCartReq(list, totalPrice))
    }
}
