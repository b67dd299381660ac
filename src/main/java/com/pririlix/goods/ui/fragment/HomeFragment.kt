/*
 * Builds a home screen where one RecyclerView shows the goods list under four header views: a
 * category grid, a 12dp spacer, a two-tab TabLayout and a placeholder view. A second copy of the
 * tab bar sits hidden in mViewContainer. A scroll listener shows that copy, and turns off
 * pull-to-refresh, once the in-list tab bar's window Y reaches mStickyPositionY, which initData
 * computes. Picking a tab in either bar selects the same index in the other, and the sticky bar's
 * handler also jumps the list to the position saved for that tab. The presenter delivers its data
 * through onCategoryResult and onGoodsListResult.
 */
package com.pririlix.goods.ui.fragment

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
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
import com.pririlix.goods.ui.activity.CategoryActivity
import com.pririlix.goods.ui.adapter.CategoryListAdapter
import com.pririlix.goods.ui.adapter.HomeListAdapter

import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.layout_home_category.view.*

import org.jetbrains.anko.toast
import org.jetbrains.anko.support.v4.startActivity

class HomeFragment : BaseMvpFragment<HomePresenter>(), HomeView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var mCategoryAdapter: CategoryListAdapter

    private lateinit var mCategoryView: View

    private lateinit var mTabLayout: TabLayout

    private lateinit var mStickyTabLayout: TabLayout

    /**
     * Tab bar height in dp, run through dp2px for the tab bars' height, the jump offset and the
     * sticky threshold.
     */
    private val mTabHeight = 46f

    private lateinit var mLoadingView: View

    /**
     * Shared backing list of mAdapter: cleared and refilled by a normal fetch, appended to by
     * load-more.
     */
    private val mData = mutableListOf<HomeGoodsData>()
    private lateinit var  mAdapter: HomeListAdapter

    /**
     * Window Y at or above which the in-list tab bar counts as pinned, set in initData as status
     * bar height plus the tab height in px.
     */
    private var mStickyPositionY: Int = 0

    private var mHomeListPositionY: Int = 0

    /**
     * -1 means the tab bar's first window Y has not been captured yet; the scroll listener fills
     * it once.
     */
    private var mInitPositionY = -1

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater!!.inflate(R.layout.fragment_home, null)
    }

    override fun injectComponent() {
        DaggerGoodsCenterComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // Set right after injection so the presenter's callbacks reach this fragment.
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        initSearchView() //初始化搜索
        initHomeListView()
        initCategoryListView()
        initTabLayout()
        initLoadingLayout()
        // Must run after the init calls above, since it reads the lateinit mCategoryView,
        // mTabLayout and mLoadingView, which would throw if not yet set.
        addHeaderView()

        initData()
    }




    private fun initSearchView() {
        // An editor action starts a normal (non-load-more) fetch with the typed text, and
        // returning true consumes the action.
        mSearchEt.setOnEditorActionListener { v, actionId, event ->
            mPresenter.getGoodsData(false, v!!.text.toString())
            true
        }
    }

    private fun initHomeListView() {
        layoutRefresh.setColorSchemeResources(R.color.colorPrimary)
        layoutRefresh.setOnRefreshListener(this)

        //创建适配器
        mAdapter = HomeListAdapter(context, R.layout.layout_goods_item, mData)
        mAdapter.setOnLoadMoreListener(this, mHomeList)
        mHomeList.adapter = mAdapter

        mHomeList .addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                val locations = IntArray(2)
                // locations[1] is the in-list tab bar's Y in the window, which drops as the list
                // scrolls up.
                mTabLayout.getLocationInWindow(locations)
                // While the in-list bar is at or above the threshold the sticky copy covers it and
                // refresh is off; scrolling back down reverses both.
                if (locations[1] <= mStickyPositionY) {
                    mStickyTabLayout.visibility = View.VISIBLE
                    layoutRefresh.isEnabled = false
                } else {
                    mStickyTabLayout.visibility = View.GONE
                    layoutRefresh.isEnabled = true
                }
                if (mInitPositionY == -1) {
                    mInitPositionY = locations[1]
                }
                mHomeListPositionY = locations[1]
            }
        })

    }

    /**
     * Saved first-visible positions: tab 0 returns to mLeftListPosition, tab 1 to
     * mRightListPosition, both starting at 1.
     */
    private var mLeftListPosition = 1;

    private var mRightListPosition = 1;

    /**
     * 初始化分类列表
     */
    private fun initCategoryListView() {
        mCategoryView = LayoutInflater.from(context).inflate(R.layout.layout_home_category,  null, false)
        //创建适配器
        mCategoryAdapter = CategoryListAdapter(context)
        // Four columns, with vertical scrolling turned off so the grid lays out fully inside the
        // list header.
        mCategoryView.mCategoryListView.layoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean = false
        }.apply { orientation = GridLayoutManager.VERTICAL }
        mCategoryView.mCategoryListView.adapter = mCategoryAdapter

        //分类列表点击事件
        mCategoryAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GoodsCategory> {
            override fun onItemClick(item: GoodsCategory, position: Int) {
                // Sends the tapped index and the adapter's whole category list as extras.
                this@HomeFragment.startActivity<CategoryActivity>("category_position" to position, "category_info" to mCategoryAdapter.dataList)
            }
        })
    }

    private fun initTabLayout() {
        mTabLayout = createTabLayout()
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabPosition = tab.position
                // The isSelected check stops the two bars' listeners from triggering each other
                // again.
                if (!mStickyTabLayout.getTabAt(tabPosition)!!.isSelected) {
                    mStickyTabLayout.getTabAt(tabPosition)!!.select()
                }
            }
        })

        mStickyTabLayout = createTabLayout()
        // Lives outside the list, so it stays fixed while the list scrolls; it stays hidden until
        // the scroll listener shows it.
        mViewContainer.addView(mStickyTabLayout)
        mStickyTabLayout.visibility = View.GONE

        mStickyTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabPosition = tab.position
                if (!mTabLayout.getTabAt(tabPosition)!!.isSelected) {
                    mTabLayout.getTabAt(tabPosition)!!.select()

                    // Halts any fling so it cannot move the list after the jump below.
                    mHomeList.stopScroll()
                    // Load-more is turned off while the jump is set up so that scrolling to a far
                    // position does not start paging, and turned on again after it.
                    mAdapter.setEnableLoadMore(false)
                    val layManager = mHomeList.layoutManager as LinearLayoutManager
                    val currentPosition = layManager.findFirstVisibleItemPosition()
                    // Saves the position of the tab being left. Example: on tab 1 at item 20,
                    // picking tab 0 sets mRightListPosition to 20, then jumps to
                    // mLeftListPosition.
                    if (tabPosition == 0) mRightListPosition = currentPosition else mLeftListPosition = currentPosition

                    // No jump while the placeholder view is showing.
                    if (mLoadingView.visibility != View.VISIBLE) {
                        if (tabPosition == 0) {
                            // The offset places the target item one tab-bar height below the
                            // list's top edge.
                            layManager.scrollToPositionWithOffset(mLeftListPosition, DisplayUtil.dp2px(context, mTabHeight))
                        } else {
                            layManager.scrollToPositionWithOffset(mRightListPosition, DisplayUtil.dp2px(context, mTabHeight))
                        }
                    }
                    mAdapter.setEnableLoadMore(true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * 初始化加载布局
     */
    private fun initLoadingLayout() {
        // Reuses the category layout, sized to full screen width and screen height minus 156dp,
        // and starts hidden.
        mLoadingView = LayoutInflater.from(context).inflate(R.layout.layout_home_category, null, false)
        val width = DisplayUtil.getScreenWidth(context)
        val height = DisplayUtil.getScreenHeight(context) - DisplayUtil.dp2px(context, 156f)
        mLoadingView.layoutParams = LinearLayout.LayoutParams(width, height)
        mLoadingView.visibility = View.GONE
    }

    private fun addHeaderView() {
        mAdapter.addHeaderView(mCategoryView)
        //添加分割线
        val view = View(context)
        val dp12 = DisplayUtil.dp2px(context, 12f)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp12)
        view.setBackgroundColor(resources.getColor(R.color.common_bg))
        mAdapter.addHeaderView(view)

        // Header order is category grid, spacer, tab bar, placeholder; goods items follow them.
        mAdapter.addHeaderView(mTabLayout)
        mAdapter.addHeaderView(mLoadingView)
    }

    /**
     * 创建TabLayout
     */
    private fun createTabLayout(): TabLayout {
        var tabLayout = TabLayout(context)
        val height = DisplayUtil.dp2px(context, mTabHeight)
        tabLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        tabLayout.setSelectedTabIndicatorHeight(0)
        tabLayout.setTabTextColors(context.resources.getColor(R.color.text_dark), context.resources.getColor(R.color.common_red))
        tabLayout.setBackgroundResource(R.drawable.border_bottom)

        //TabView
        tabLayout.addTab(tabLayout.newTab().setCustomView(MyTabView(context, R.string.recommend)), true)
        tabLayout.addTab(tabLayout.newTab().setCustomView(MyTabView(context, R.string.nearby)))

        //分割线
        val slidingTabStrip = tabLayout.getChildAt(0)
        // Dividers are added only if the TabLayout's first child is a LinearLayout; any other case
        // is skipped.
        if (slidingTabStrip is LinearLayout) {
            slidingTabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            // Raw pixels, not converted from dp.
            slidingTabStrip.dividerPadding = 30
            slidingTabStrip.dividerDrawable = resources.getDrawable(R.drawable.tab_dividing_line)
        }

        return tabLayout
    }

    private fun initData() {
        showLoading()
        //吸顶位置：状态栏高度 + Tab高度
        val statusBarHeight: Int
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the system dimen is missing this is -1, so the threshold is one pixel under the tab
        // height.
        statusBarHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else -1
        mStickyPositionY = statusBarHeight + DisplayUtil.dp2px(context, mTabHeight)

        // Only categories are fetched here; the first goods fetch comes from onResume.
        mPresenter.getCategoryData()
    }

    override fun onRefresh() {
        // Pull-to-refresh asks the presenter for category data.
        mPresenter.getCategoryData()
    }

    override fun onLoadMoreRequested() {
        // Load-more fetch with an empty search text.
        mPresenter.getGoodsData(true, "")
    }

    override fun onCategoryResult(data: List<GoodsCategory>?) {
        // The !! throws if the presenter passes null.
        data!!.let {
            if (it.size > 0) {
                mCategoryAdapter.dataList.clear()
                mCategoryAdapter.dataList.addAll(data)
                mCategoryAdapter.notifyDataSetChanged()
            } else {
                // An empty list leaves the current categories in place and only shows a toast.
                activity.toast("分类数据为空")
            }
        }
    }


    override fun onGoodsListResult(data: List<HomeGoodsData>?, isLoadMore: Boolean) {
        data!!.let {
            if (it.size > 0) {
                // Load-more appends and signals completion; a normal fetch replaces the list,
                // stops the spinner and redraws everything.
                if (isLoadMore) {
                    mData.addAll(data)
                    mAdapter.loadMoreComplete()
                } else {
                    mData.clear()
                    mData.addAll(data)
                    layoutRefresh.isRefreshing = false
                    mAdapter.notifyDataSetChanged()
                }
            } else {
                // No items: load-more is marked as ended, or the refresh spinner is stopped, and
                // the toast shows either way.
                if (isLoadMore) {
                    mAdapter.loadMoreEnd()
                } else {
                    layoutRefresh.isRefreshing = false
                }
                activity.toast("暂无商品")
            }
        }

    }

    override fun onError(text: String) {
        super.onError(text)
        // Stops the spinner so a failed request does not leave it running.
        layoutRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches the first page with no search text again, replacing mData.
        mPresenter.getGoodsData(false, "")
    }

}
