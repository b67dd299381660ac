/*
 * Drives the cart screen by turning view requests into CartService calls and handing each emitted
 * result back to CartListView. Every method returns quietly when checkNetWork() fails. Otherwise
 * it shows loading and runs the service stream through excute, using a BaseSubscriber bound to the
 * view and the presenter's lifecycleProvider.
 */
package com.pririlix.goods.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.goods.data.protocol.CartGoods
import com.pririlix.goods.presenter.view.CartListView
import com.pririlix.goods.service.CartService

import javax.inject.Inject

class CartListPresenter @Inject constructor() : BasePresenter<CartListView>() {

    @Inject
    lateinit var cartService: CartService

    fun getCartList() {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        cartService.getCartList()
            .excute(object : BaseSubscriber<List<CartGoods>>(mView) {
                // The list is nullable here and is passed on as is, so the view has to cope with
                // null.
                override fun onNext(t: List<CartGoods>?) {
                    mView.onGetCartListResult(t)
                }
            }, lifecycleProvider)
    }

    fun deleteCartList(list: List<Int>) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // toMutableList() hands the service a new mutable copy, so the caller's list is left
        // untouched.
        cartService.deleteCartList(list.toMutableList())
            .excute(object : BaseSubscriber<Boolean>(mView) {
                override fun onNext(t: Boolean) {
                    mView.onDeleteCartListResult(t)
                }
            }, lifecycleProvider)
    }

    fun submitCart(list: List<CartGoods>, totalPrice: Long) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        cartService.submitCart(list.toMutableList(), totalPrice)
            .excute(object : BaseSubscriber<Int>(mView) {
                override fun onNext(t: Int) {
                    mView.onSubmitCartListResult(t)
                }
            }, lifecycleProvider)
    }
}
