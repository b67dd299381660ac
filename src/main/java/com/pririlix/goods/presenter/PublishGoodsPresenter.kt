/*
 * Backs the goods publishing screen: it loads categories, publishes goods or saves a draft, loads
 * an existing goods detail, and uploads images to Qiniu storage, reporting each outcome back
 * through PublishView. Each public method first returns silently if checkNetWork() fails, then
 * runs one service call through excute with lifecycleProvider, and its BaseSubscriber's onNext
 * hands the result to mView. Image upload takes two steps: it fetches one token result for the
 * whole batch, then puts every file under its own key from that result.
 */
package com.pririlix.goods.presenter

import android.util.Log
import com.pririlix.base.data.protocol.UploadTokenReq
import com.pririlix.base.data.protocol.UploadTokenResult
import com.pririlix.base.ext.excute
import com.pririlix.base.presenter.BasePresenter
import com.pririlix.base.rx.BaseSubscriber
import com.pririlix.base.service.UploadService
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.data.protocol.PublishGoodsReq
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData
import com.pririlix.goods.presenter.view.PublishView
import com.pririlix.goods.service.CategoryService
import com.pririlix.goods.service.GoodsService
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import javax.inject.Inject

class PublishGoodsPresenter @Inject constructor() : BasePresenter<PublishView>() {
    @Inject
    lateinit var goodsService: GoodsService
    @Inject
    lateinit var categoryService: CategoryService
    @Inject
    lateinit var uploadService: UploadService

    /**
     * 七牛上传控制器初始化
     */
    internal val mUploadManager: UploadManager by lazy {
        // Created on first use inside uploadImages and then reused for every later put made by
        // this presenter.
        UploadManager()
    }

    /**
     * 获取分类信息
     */
    fun getCategoryData() {
        // With no network the method ends without any view callback, so the screen keeps its
        // current state.
        if (!checkNetWork()) {
            return
        }
        categoryService.getCategory(0).excute(
                object : BaseSubscriber<List<GoodsCategory>>(mView) {
                    override fun onNext(t: List<GoodsCategory>?) {
                        // A null response yields an empty list rather than null, so
                        // onCategoryResult always receives a non-null list from here.
                        val list = mutableListOf<GoodsCategory>()
                        t?.let {
                            for (category in t) {
                                // Drops every category whose name is exactly "全部" and keeps the
                                // server's order, e.g. [全部, A, B] becomes [A, B].
                                if (category.cateName != "全部") {
                                    list.add(category)
                                }
                            }
                        }
                        mView.onCategoryResult(list)
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * 发布商品
     */
    fun publishGoods(info: PublishGoodsReq) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        goodsService.publishGoods(info).excute(
                object : BaseSubscriber<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        mView.onPublishResult(t)
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * 保存为草稿
     */
    fun saveDraft(info: PublishGoodsReq) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // Differs from publishGoods only in the service call and in reporting through
        // onSaveDraftBox instead of onPublishResult.
        goodsService.saveDraft(info).excute(
                object : BaseSubscriber<Boolean>(mView) {
                    override fun onNext(t: Boolean) {
                        mView.onSaveDraftBox(t)
                    }
                },
                lifecycleProvider
        )
    }


    /**
     * 上传多张图片
     */
    fun uploadImages(images: List<String>) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        val userId = AppPrefsUtils.getInt("sp_user_id")
        val uploadTokenReq = UploadTokenReq(userId.toString(), images.size, 2)
        uploadService.getUploadToken(uploadTokenReq).excute(
                object : BaseSubscriber<UploadTokenResult>(mView) {
                    override fun onNext(t: UploadTokenResult) {
                        // 远程文件Url
                        var remoteUrls = mutableListOf<String>()
                        var uploadImageNum = 0
                        for ((index, value) in images.withIndex()) {
                            // Each local path is uploaded under t.key[index] with the shared
                            // t.token, so t.key must hold at least images.size entries.
                            mUploadManager.put(
                                    value, t.key[index], t.token,
                                    UpCompletionHandler { key, info, response ->
                                        val remoteUrl = t.domain + "/" + t.key[index]
                                        // Each failed upload makes its own onError call; its
                                        // address is built but never added to remoteUrls.
                                        if (info.isOK) remoteUrls.add(remoteUrl) else mView.onError("图片上传失败")
                                        // Every callback counts, but only a stored upload's
                                        // address is passed on. The view is notified exactly
                                        // once, when the count reaches images.size.
                                        uploadImageNum++
                                        // 当图片全部上传完成后再通知界面
                                        if (uploadImageNum == images.size) {
                                            // Example: three images where the second fails give
                                            // one onError, then after the third callback
                                            // onUploadImageResult with two addresses. With an
                                            // empty images list no put runs, so this call is never
                                            // reached.
                                            mView.onUploadImageResult(remoteUrls)
                                        }
                                        // Logged for every callback, whether the upload succeeded
                                        // or not.
                                        Log.i("uploadImage", remoteUrl)
                                    }, null)
                        }
                    }
                },
                lifecycleProvider
        )
    }

    /**
     * 获取商品详情
     */
    fun getGoodsDetail(goodsId: Int) {
        if (!checkNetWork()) {
            return
        }
        mView.showLoading()
        // The loaded detail is handed to onGetGoodsDetailResult unchanged.
        goodsService.getGoodsDetail(goodsId).excute(
                object : BaseSubscriber<GoodsDetailData>(mView) {
                    override fun onNext(t: GoodsDetailData) {
                        mView.onGetGoodsDetailResult(t)
                    }

                },
                lifecycleProvider
        )
    }
}
