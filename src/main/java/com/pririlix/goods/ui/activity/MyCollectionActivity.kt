/*
 * Lists the user's collected goods under two tabs. Selecting a tab maps it to a type code, shows
 * the loading state and asks MyCollectionPresenter for that type. The onCollectionList reply then
 * replaces the adapter's contents and switches the view to the empty or content state.
 */
package com.pririlix.goods.ui.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.widget.LinearLayout

import com.kennyc.view.MultiStateView
import com.pririlix.base.common.BaseApplication
import com.pririlix.base.ext.startLoading
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.widgets.MyTabView
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.CollectionData
import com.pririlix.goods.injection.component.DaggerGoodsCenterComponent
import com.pririlix.goods.presenter.MyCollectionPresenter
import com.pririlix.goods.presenter.view.CollectionView
import com.pririlix.goods.ui.adapter.MyCollectionAdapter

import kotlinx.android.synthetic.main.activity_collection.*

class MyCollectionActivity : BaseMvpActivity<MyCollectionPresenter>(),CollectionView{
    lateinit var mAdapter:MyCollectionAdapter
    // This is the type code sent to the presenter: tab 0 maps to 1 and tab 1 maps to 2.
    private var currentType = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection)
        // The adapter must exist before initTab runs, because adding the first tab already starts
        // a request.
        initListView()
        initTab()
    }

    override fun injectComponent(){
        DaggerGoodsCenterComponent.builder().activityComponent(mActivityComponent)
                .build().inject(this)
        mPresenter.mView = this
    }

    private fun initTab() {
        mTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Any other position leaves currentType unchanged, so the previous type is
                // reloaded.
                when (tab!!.position) {
                    0 -> currentType = 1
                    1 -> currentType = 2
                }
                loadData()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        // The listener is added before the tabs, so selecting this first tab fires onTabSelected
        // and makes the initial load with type 1.
        mTab.addTab(mTab.newTab().setCustomView(MyTabView(BaseApplication.context, R.string.selling)), true)
        mTab.addTab(mTab.newTab().setCustomView(MyTabView(BaseApplication.context, R.string.expired)))

        // Child 0 is the tabs' own strip. When it is a LinearLayout, dividers are drawn only
        // between tabs, inset by 30 pixels.
        val view = mTab.getChildAt(0)
        // 设置分割线
        if (view is LinearLayout) {
            view.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            view.dividerPadding = 30
            view.dividerDrawable = resources.getDrawable(R.drawable.tab_dividing_line)
        }

    }

    private fun initListView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = MyCollectionAdapter(this)
        mRecyclerView.adapter = mAdapter
    }

    override fun onCollectionList(data: List<CollectionData>) {
        // Clearing first makes each reply replace the list rather than add to it.
        mAdapter.dataList.clear()
        mAdapter.dataList.addAll(data)
        mAdapter.notifyDataSetChanged()
        if (data.size == 0){
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_EMPTY
        }else{
            mMultiStateView.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    private fun loadData(){
        mMultiStateView.startLoading()
        mPresenter.getCollectionList(currentType)
    }
}
