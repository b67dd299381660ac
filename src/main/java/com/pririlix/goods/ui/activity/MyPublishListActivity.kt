/*
 * Shows the user's published goods in a list split into three tabs, each tab mapped to a numeric
 * type that is sent to the presenter. Selecting a tab, returning to the screen and finishing a
 * drop-off all go through loadData, which shows the loading state and asks the presenter for that
 * type's list. The presenter answers through onPublishList or onError, which refill the adapter
 * and switch the MultiStateView between content, empty and error. Row buttons either ask the
 * presenter to drop off an item or open PublishGoodsActivity with its goods_id.
 */
package com.pririlix.goods.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import com.kennyc.view.MultiStateView
import com.pririlix.base.common.BaseApplication
import com.pririlix.base.ext.startLoading
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.widgets.MyTabView
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.MyPublishListData
import com.pririlix.goods.injection.component.DaggerGoodsCenterComponent
import com.pririlix.goods.presenter.MyPublishPresenter
import com.pririlix.goods.presenter.view.PublishListView
import com.pririlix.goods.ui.adapter.MyPublishAdapter
import kotlinx.android.synthetic.main.activity_my_publish_list.*
import org.jetbrains.anko.startActivity

/**
 * 我发布的列表 Activity
 */
class MyPublishListActivity : BaseMvpActivity<MyPublishPresenter>(), PublishListView {

    override fun injectComponent() {
        // mView is set only after inject because mPresenter exists only once the component has
        // injected it, and the presenter reports results through this view.
        DaggerGoodsCenterComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * Type sent with each list request; the starting value 1 matches the first tab, which is
     * selected at start.
     */
    private var currentType = 1

    lateinit var mAdapter: MyPublishAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_publish_list)

        initListView()

        initTab()
    }

    private fun initTab() {
        // The listener is registered before the tabs are added, so adding the first tab with
        // selected=true already fires onTabSelected and loads its list.
        mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab position 0 maps to type 1, position 1 to type -2 and position 2 to type 0,
                // so the third tab requests type 0.
                when (tab!!.position) {
                    0 -> currentType = 1
                    1 -> currentType = -2
                    2 -> currentType = 0
                }
                loadData()
            }
        })

        mTab.addTab(
            mTab.newTab().setCustomView(MyTabView(BaseApplication.context, R.string.selling)), true
        )

        mTab.addTab(
            mTab.newTab().setCustomView(MyTabView(BaseApplication.context, R.string.not_selling))
        )

        mTab.addTab(
            mTab.newTab().setCustomView(MyTabView(BaseApplication.context, R.string.draft_box))
        )

        // The tab strip is taken as the TabLayout's first child, and dividers are set only when it
        // is a LinearLayout.
        val mSlidingTabStrip = mTab.getChildAt(0)
        if (mSlidingTabStrip is android.widget.LinearLayout) {
            mSlidingTabStrip.showDividers = android.widget.LinearLayout.SHOW_DIVIDER_MIDDLE
            mSlidingTabStrip.dividerPadding = 30
            mSlidingTabStrip.dividerDrawable = resources.getDrawable(R.drawable.tab_dividing_line)
        }

        // The "Type" extra is a tab position and defaults to 0; a value outside 0–2 makes getTabAt
        // return null, so the !! throws. Selecting the tab that is already selected goes to
        // onTabReselected, which does nothing.
        val type = intent.getIntExtra("Type", 0)
        mTab.getTabAt(type)!!.select()
    }

    private fun initListView() {
        with(mRecyclerView) {
            layoutManager = LinearLayoutManager(this@MyPublishListActivity)
            mAdapter = MyPublishAdapter(context = this@MyPublishListActivity)
            adapter = mAdapter
        }

        mAdapter.listener = object : MyPublishAdapter.OnOptClickListener {
            override fun onOptClick(optType: Int, data: MyPublishListData) {
                // optType 0 drops off the item through the presenter, 1 opens the editor with its
                // goods_id, and any other value does nothing.
                when(optType) {
                    0 -> mPresenter.dropOffGoods(data)
                    1 -> startActivity<PublishGoodsActivity>("goods_id" to data.goods_id)
                }
            }
        }
    }

    private fun loadData() {
        mMultiStateView.startLoading()
        mPresenter.getPublishList(currentType)
    }

    override fun onPublishList(datas: List<MyPublishListData>) {
        // The list is replaced rather than appended to, so switching tabs never mixes types.
        mAdapter.dataList.clear()
        mAdapter.dataList.addAll(datas)
        mAdapter.notifyDataSetChanged()

        if (datas.size == 0){
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
        }else{
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }


    /**
     * Reloads the current tab whatever the result is.
     */
    override fun onDeleteGoods(result: Boolean) {
        loadData()
    }

    override fun onError(text: String) {
        super.onError(text)
        mMultiStateView.viewState = MultiStateView.VIEW_STATE_ERROR
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each return to the screen, so changes made in PublishGoodsActivity show up
        // here.
        loadData()
    }

}
