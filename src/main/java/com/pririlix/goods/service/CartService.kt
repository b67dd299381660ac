/*
 * Declares the cart operations as RxJava 1 Observables: adding an item emits an Int, listing emits
 * CartGoods, deleting emits a Boolean and submitting emits an Int.
 */
package com.pririlix.goods.service

import com.pririlix.goods.data.protocol.CartGoods
import rx.Observable

interface CartService {
    fun addCart(goodsId: Int, goodsDesc: String, goodsIcon: String, goodsPrice: Long, goodsCount: Int, goodsSku: String): Observable<Int>
    fun getCartList(): Observable<List<CartGoods>>
    fun deleteCartList(list: MutableList<Int>): Observable<Boolean>
    fun submitCart(list: MutableList<CartGoods>, totalPrice: Long): Observable<Int>

}
