/*
 * Shows a read-only preview of a goods listing before it is submitted, with buttons to publish it
 * or go back to edit. onCreate wires the buttons, then takes the request from the intent and fills
 * the adapter with one description row followed by one image row per local image. Publishing goes
 * through the injected presenter, which reports back through onPublishResult.
 */
package com.pririlix.goods.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.pririlix.base.common.AppManager
import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.data.protocol.PublishGoodsReq
import com.pririlix.goods.data.protocol.detaildata.GoodsDes
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData
import com.pririlix.goods.data.protocol.detaildata.GoodsImage
import com.pririlix.goods.injection.component.DaggerGoodsCenterComponent
import com.pririlix.goods.presenter.PublishGoodsPresenter
import com.pririlix.goods.presenter.view.PublishView
import com.pririlix.goods.ui.adapter.GoodsDetailAdapter

import kotlinx.android.synthetic.main.activity_publish_preview.*
import org.jetbrains.anko.toast

/**
 * 发布预览页
 */
class PublishPreviewActivity: BaseMvpActivity<PublishGoodsPresenter>(), PublishView{

    private lateinit var mPublishInfo: PublishGoodsReq // 即将提交的商品信息
    private lateinit var mAdapter: GoodsDetailAdapter

    override fun injectComponent() {
        DaggerGoodsCenterComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Points the presenter at this activity so its PublishView callbacks land here.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_preview)
        initView()
        initData()
    }

    private fun initData() {
        // The caller must put a PublishGoodsReq under "publish_info"; if the extra is missing,
        // this cast throws.
        mPublishInfo = intent.getSerializableExtra("publish_info") as PublishGoodsReq

        mListView.layoutManager = LinearLayoutManager(this)
        mAdapter = GoodsDetailAdapter(this)
        mListView.adapter = mAdapter
        // Description row comes first. Null name or brief becomes an empty string, prices become
        // text, and location is city and area joined, so "A" and "B" give "AB".
        mAdapter.dataList.add(GoodsDes(mPublishInfo.goodsName?:"", mPublishInfo.originalPrice.toString(), mPublishInfo.nowPrice.toString(), mPublishInfo.goodsBrief?:"", 0, mPublishInfo.city + mPublishInfo.area, "刚刚来过"))
        // One image row per local image path, in list order; with no images, only the description
        // row is shown.
        mPublishInfo.localImages.forEach { mAdapter.dataList.add(GoodsImage(0, 0, it)) }
        // Items were added straight to dataList, so the adapter must be told to redraw.
        mAdapter.notifyDataSetChanged()
    }

    private fun initView() {
        mPublishBtn.onClick {
            mPresenter.publishGoods(mPublishInfo)
        }
        mEditBtn.onClick {
            onBackPressed()
        }
    }

    override fun onPublishResult(isSuccess: Boolean) {
        if (isSuccess){
            toast("发布成功")
            // Also closes the open PublishGoodsActivity, so finishing here does not return to it.
            AppManager.getInstance().finishActivityclass(PublishGoodsActivity::class.java)
            finish()
        }else{
            toast("发布失败")
        }
    }

    /**
     * These PublishView callbacks take no action on this screen.
     */
    override fun onSaveDraftBox(isSuccess: Boolean) {
    }

    override fun onGetGoodsDetailResult(result: GoodsDetailData) {
    }

    override fun onUploadImageResult(data: List<String>) {
    }

    override fun onCategoryResult(data: List<GoodsCategory>?) {
    }

}
