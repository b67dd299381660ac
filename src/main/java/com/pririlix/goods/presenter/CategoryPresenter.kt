/*
 * Loads goods categories under a given parent id and forwards them to CategoryView, sending no
 * request at all when checkNetWork() fails.
 */
package com.pririlix.goods.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.presenter.view.CategoryView
import com.pririlix.goods.service.CategoryService

import javax.inject.Inject

class CategoryPresenter @Inject constructor() : BasePresenter<CategoryView>() {

    @Inject
    lateinit var categoryService: CategoryService

    fun getCategory(parentId: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        categoryService.getCategory(parentId)
            .excute(object : BaseSubscriber<List<GoodsCategory>>(mView){
                // A null list from the stream reaches onGetCategoryResult unchanged, because the
                // presenter does no filtering and substitutes no empty list.
                override fun onNext(t: List<GoodsCategory>?) {
                    mView.onGetCategoryResult(t)
                }
            },lifecycleProvider)
    }


}
