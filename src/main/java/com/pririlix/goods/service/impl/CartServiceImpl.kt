/*
 * Implements CartService by handing every call to the injected CartRepository and passing the
 * repository's Observable through the convert or convertBoolean extension from the base module.
 * Beyond the repository reference no state is kept, and no method adds logic of its own.
 */
package com.pririlix.goods.service.impl

import com.pririlix.base.ext.convert
import com.pririlix.base.ext.convertBoolean
import com.pririlix.goods.data.protocol.CartGoods
import com.pririlix.goods.data.repository.CartRepository
import com.pririlix.goods.service.CartService
import javax.inject.Inject
import rx.Observable

class CartServiceImpl @Inject constructor() : CartService {
    /**
     * The injector fills this field after construction, and calling any method before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: CartRepository


    override fun addCart(
        goodsId: Int,
        goodsDesc: String,
        goodsIcon: String,
        goodsPrice: Long,
        goodsCount: Int,
        goodsSku: String
    ): Observable<Int> = repository.addCart(goodsId, goodsDesc, goodsIcon, goodsPrice, goodsCount, goodsSku).convert()

    override fun getCartList(): Observable<List<CartGoods>> =
        repository.getCartList().convert()

    override fun deleteCartList(list: MutableList<Int>): Observable<Boolean> =
        repository.deleteCartList(list).convertBoolean()

    override fun submitCart(list: MutableList<CartGoods>, totalPrice: Long): Observable<Int> =
        repository.submitCart(list, totalPrice).convert()

}
