/*
 * Feeds the home screen with categories and a paged goods list filtered by categoryId and keyword.
 * pageNo, categoryId and keyWord persist between calls. A load-more therefore reuses the filter of
 * the last first-page request, and changeCategory() restarts paging.
 */
package com.pririlix.goods.presenter

import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.data.protocol.HomeGoodsData
import com.pririlix.goods.presenter.view.HomeView
import com.pririlix.goods.service.CategoryService
import com.pririlix.goods.service.GoodsService

import javax.inject.Inject

class HomePresenter @Inject constructor() : BasePresenter<HomeView>() {

    @Inject
    lateinit var categoryService: CategoryService

    @Inject
    lateinit var goodsService: GoodsService

    private var pageNo = 1
    private var categoryId = 0
    // The keyword of the shown first page; its further pages keep it.
    private var keyWord = ""

    fun getCategoryData() {
        if (!checkNetWork()) return
        categoryService.getCategory(0)
            .excute(object : BaseSubscriber<List<GoodsCategory>>(mView) {
                override fun onNext(t: List<GoodsCategory>?) {
                    mView.onCategoryResult(t)
                }

            }, lifecycleProvider)
        // The category and goods requests are both started here without waiting on each other, so
        // their results may reach the view in either order.
        getGoodsData(false,"")
    }

    fun getGoodsData(isLoadMore: Boolean,keyWord:String) {
        if (!checkNetWork()) return
        // Paging example: after a first page (pageNo 1) and two load-mores, pageNo is 3. Any call
        // that is not a load-more resets it to 1 and replaces the stored keyword.
        if (isLoadMore) {
            pageNo++
        } else {
            pageNo = 1
            this.keyWord = keyWord
        }
        goodsService.getGoodsList(categoryId, this.keyWord,pageNo)
            .excute(object : BaseSubscriber<List<HomeGoodsData>>(mView) {
                override fun onNext(t: List<HomeGoodsData>?) {
                    mView.onGoodsListResult(t,isLoadMore)
                }

                override fun onError(e: Throwable?) {
                    // A failed further page is asked for again by the next load-more.
                    if (isLoadMore) pageNo--
                    super.onError(e)
                }

            }, lifecycleProvider)
    }

    /**
     * 改变分类 再次请求商品信息
     */
    fun changeCategory(cid: Int) {
        // The new id stays in categoryId for every later page. Any current keyword is dropped
        // because getGoodsData receives an empty string.
        categoryId = cid
        getGoodsData(false,"")
    }


}
