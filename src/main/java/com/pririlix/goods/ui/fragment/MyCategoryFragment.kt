/*
 * Shows one category's goods in a RecyclerView that supports pull-to-refresh and load-more, with
 * two tabs kept in step and a second copy of the tab bar that pins to the top of the screen.
 * initView builds the in-list tab bar and its sticky twin, then the loading view, then adds a
 * spacer, the tabs and the loading view as list headers, and then requests data. Because the
 * headers need the tab and loading views to exist, these steps must run in this order. Results
 * arrive in onGoodsListResult, which replaces or appends to mData, the same list the adapter
 * displays. On each scroll, the in-list tabs' window Y is compared with mStickyPositionY to decide
 * whether to show the sticky tabs.
 */
package com.pririlix.goods.ui.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.pririlix.base.ext.setVisible
import com.pririlix.base.ui.fragment.BaseMvpFragment
import com.pririlix.base.utils.DisplayUtil
import com.pririlix.base.widgets.MyTabView
import com.pririlix.base.widgets.adapter.base.BaseQuickAdapter
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.data.protocol.HomeGoodsData
import com.pririlix.goods.injection.component.DaggerGoodsCenterComponent
import com.pririlix.goods.presenter.HomePresenter
import com.pririlix.goods.presenter.view.HomeView
import com.pririlix.goods.ui.adapter.HomeListAdapter

import kotlinx.android.synthetic.main.fragment_home.*

class MyCategoryFragment : BaseMvpFragment<HomePresenter>(), HomeView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    override fun onCategoryResult(data: List<GoodsCategory>?) {

    }

    // -1 means not yet recorded; the first scroll callback stores the tab bar's starting window Y
    // here.
    private var mInitPositionY = -1
    // Set in initData to status bar height plus the tab height in px. For example, a 72px status
    // bar at density 3 gives 72 + 138 = 210.
    private var mStickyPositionY = 0
    private var mHomeListPositionY = 0
    // Saved first-visible list position for tab 0, which is restored when tab 0 is picked again.
    // mRightListPosition does the same for tab 1. Both start at 1.
    private var mLeftListPosition = 1
    private var mRightListPosition = 1
    // Tab bar height in dp. It sizes both tab bars and is the offset used when jumping to a saved
    // position.
    private val mTabHeight: Float = 46f
    private lateinit var mLoadingView: View
    private lateinit var mTabLayout: TabLayout
    private lateinit var mStickyTabLayout: TabLayout
    private lateinit var mAdapter: HomeListAdapter
    // The adapter holds this same list, so onGoodsListResult edits it in place rather than
    // replacing it.
    private val mData = mutableListOf<HomeGoodsData>()
    private var categoryId: Int = 0

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater!!.inflate(R.layout.fragment_home, null)
    }

    override fun injectComponent() {
        DaggerGoodsCenterComponent.builder()
                .activityComponent(mActivityComponent)
                .build().inject(this)
        // Set after injection so that presenter results are delivered back to this fragment.
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is absent, Bundle.getInt returns 0, and 0 is then passed as the category.
        categoryId = arguments.getInt("category_id")
        initView()
    }

    private fun initView() {
        //隐藏首页的搜索框
        searchBar.setVisible(false)
        //初始化列表view
        initHomeListView()
        //初始化TabLayout
        initTabLayout()
        //初始化加载view
        initLoadingLayout()
        //为列表添加顶部view
        addHeaderView()
        //请求数据
        initData()
    }

    /**
     * 初始化列表view
     */
    private fun initHomeListView() {
        //下拉刷新初始化
        layoutRefresh.setColorSchemeResources(R.color.colorPrimary)
        //设置下拉监听
        layoutRefresh.setOnRefreshListener(this)
        mAdapter = HomeListAdapter(context, R.layout.layout_goods_item, mData)
        //设置上拉监听
        mAdapter.setOnLoadMoreListener(this, mHomeList)

        mHomeList.adapter = mAdapter
        //设置下滑监听
        mHomeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                //TabLayout距离顶部的距离
                val location = IntArray(2)
                // location[1] is the in-list tab bar's top edge in window coordinates, and it
                // decreases as the list scrolls up.
                mTabLayout.getLocationInWindow(location)
                // Once the tab bar reaches or passes the threshold, the sticky copy is shown and
                // refresh is disabled, so a downward drag while pinned cannot start a refresh.
                if (location[1] <= mStickyPositionY) {
                    mStickyTabLayout.visibility = View.VISIBLE
                    layoutRefresh.isEnabled = false
                } else {
                    mStickyTabLayout.visibility = View.GONE
                    layoutRefresh.isEnabled = true
                }
                if (mInitPositionY == -1) {
                    mInitPositionY = location[1]
                }
                mHomeListPositionY = location[1]
            }
        })
    }

    /**
     * 初始化TabLayout
     */
    private fun initTabLayout() {
        mTabLayout = createTabLayout()
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // Each bar only selects its twin when the twin is not already selected, which
                // stops the two listeners from triggering each other without end.
                if (!mStickyTabLayout.getTabAt(position)!!.isSelected) {
                    mStickyTabLayout.getTabAt(position)!!.select()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
        mStickyTabLayout = createTabLayout()
        mViewContainer.addView(mStickyTabLayout)
        mStickyTabLayout.visibility = View.GONE
        mStickyTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (!mTabLayout.getTabAt(position)!!.isSelected) {
                    mTabLayout.getTabAt(position)!!.select()
                    // Stopping the fling and disabling load-more keep a running scroll or a paging
                    // request from interfering with the position jump below.
                    mHomeList.stopScroll()
                    mAdapter.setEnableLoadMore(false)
                    val layoutManager = mHomeList.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                    //记录位置
                    if (position == 0) {
                        // Leaving tab 1 for tab 0, so the current spot is saved as tab 1's
                        // position. The else branch saves it for tab 0.
                        mRightListPosition = firstVisibleItemPosition
                    } else {
                        mLeftListPosition = firstVisibleItemPosition
                    }
                    // While the loading view is shown, the position is still recorded but no jump
                    // happens.
                    if (mLoadingView.visibility != View.VISIBLE) {
                        //从记录位置滑动到当前位置
                        if (position == 0) {
                            // The tab-height offset places the restored item just below the pinned
                            // sticky tabs rather than under them.
                            layoutManager.scrollToPositionWithOffset(mLeftListPosition,
                                    DisplayUtil.dp2px(context, mTabHeight))
                        } else {
                            layoutManager.scrollToPositionWithOffset(mRightListPosition,
                                    DisplayUtil.dp2px(context, mTabHeight))
                        }
                    }
                    // Load-more was turned off for the jump above; paging goes on after it.
                    mAdapter.setEnableLoadMore(true)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * 初始化加载view
     */
    private fun initLoadingLayout() {
        // Inflated with no parent. Its layout params are set by hand below.
        mLoadingView = LayoutInflater.from(context).inflate(R.layout.layout_home_category, null, false)
        //初始化高度
        val width = DisplayUtil.getScreenWidth(context)
        // Fills the screen height minus 156dp.
        val height = (DisplayUtil.getScreenHeight(context) - DisplayUtil.dp2px(context, 156f))
        val layoutParams = LinearLayout.LayoutParams(width, height)
        mLoadingView.layoutParams = layoutParams

        mLoadingView.visibility = View.GONE
    }

    private fun addHeaderView() {
        val view = View(context)
        // A 12dp spacer in common_bg that becomes the first list header.
        val layoutParams = ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 12f))
        view.layoutParams = layoutParams
        view.setBackgroundColor(resources.getColor(R.color.common_bg))
        mAdapter.addHeaderView(view)
        // Header order is spacer, tab bar, then loading view. The scroll listener tracks the tab
        // bar's position within this header stack.
        mAdapter.addHeaderView(mTabLayout)
        mAdapter.addHeaderView(mLoadingView)
    }

    private fun createTabLayout(): TabLayout {
        val tabLayout = TabLayout(context)
        val height = DisplayUtil.dp2px(context, mTabHeight)
        val layoutParams = ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
        tabLayout.layoutParams = layoutParams
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // The indicator is hidden, so only the red text colour marks the selected tab.
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.setTabTextColors(context.resources.getColor(R.color.text_dark),
                context.resources.getColor(R.color.common_red))
        tabLayout.setBackgroundResource(R.drawable.border_bottom)
        // The first tab is selected as it is added. The sticky and in-list bars both start on tab
        // 0.
        tabLayout.addTab(tabLayout.newTab().setCustomView(MyTabView(context, R.string.recommend)), true)
        tabLayout.addTab(tabLayout.newTab().setCustomView(MyTabView(context, R.string.nearby)))
        // Child 0 is taken to be the strip holding the tabs. Dividers are drawn only when it is a
        // LinearLayout.
        val firstChild = tabLayout.getChildAt(0)
        if (firstChild is LinearLayout) {
            firstChild.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            firstChild.dividerPadding = 30
            firstChild.dividerDrawable = resources.getDrawable(R.drawable.tab_dividing_line)
        }
        return tabLayout
    }

    private fun initData() {
        showLoading()
        // Looks up the system status bar height. If it is not found, the value stays -1, which
        // puts the threshold 1px above the tab height.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = -1
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        // The sticky tabs appear when the in-list tabs scroll up to just below the status bar, at
        // one tab height.
        mStickyPositionY = statusBarHeight + DisplayUtil.dp2px(context, mTabHeight)
        // Passes the category from the arguments to the presenter, which is expected to answer
        // through onGoodsListResult.
        mPresenter.changeCategory(categoryId)
    }

    override fun onRefresh() {
        // false marks a refresh: results replace mData and stop the spinner. onLoadMoreRequested
        // passes true so that results are appended.
        mPresenter.getGoodsData(false, "")
    }

    override fun onLoadMoreRequested() {
        mPresenter.getGoodsData(true, "")
    }

    override fun onGoodsListResult(data: List<HomeGoodsData>?, isLoadMore: Boolean) {
        // When a batch is empty, the shown items stay as they are. Load-more is ended, or the
        // refresh spinner is stopped.
        if (data!!.size > 0) {
            if (isLoadMore) {
                mData.addAll(data)
                mAdapter.loadMoreComplete()
            } else {
                // A refresh clears the list before adding, so the new batch fully replaces the old
                // items.
                mData.clear()
                mData.addAll(data)
                layoutRefresh.isRefreshing = false
                mAdapter.notifyDataSetChanged()
            }
        } else {
            if (isLoadMore) {
                // Tells the adapter there are no more pages, which ends further load-more
                // requests.
                mAdapter.loadMoreEnd()
            } else {
                layoutRefresh.isRefreshing = false
            }
        }
    }
}
