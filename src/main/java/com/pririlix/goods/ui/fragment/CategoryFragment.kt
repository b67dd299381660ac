/*
 * Shows a two-level category picker backed by one presenter call, getCategory(parentId).
 * onViewCreated builds both lists and requests the top level with parent 0. Tapping a top row
 * marks it selected and requests its children. Both requests report through the single
 * onGetCategoryResult, so the isTopRequest flag set in loadCategory just before each call decides
 * which list the answer fills.
 */
package com.pririlix.goods.ui.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.base.ui.fragment.BaseMvpFragment
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.injection.component.DaggerCategoryComponent
import com.pririlix.goods.injection.module.CategoryModule
import com.pririlix.goods.presenter.CategoryPresenter
import com.pririlix.goods.presenter.view.CategoryView
import com.pririlix.goods.ui.adapter.CategoryListAdapter

import kotlinx.android.synthetic.main.fragment_category.*

/**
 * 商品分类：the categories of parent 0 on the left; tapping one shows its children on the right.
 */
class CategoryFragment : BaseMvpFragment<CategoryPresenter>(), CategoryView {

    private lateinit var mTopAdapter: CategoryListAdapter
    private lateinit var mSecondAdapter: CategoryListAdapter

    // Whether the last request was for the top level, which tells its result from a children one.
    private var isTopRequest = true

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater!!.inflate(R.layout.fragment_category, container, false)
    }

    override fun injectComponent() {
        DaggerCategoryComponent.builder().activityComponent(mActivityComponent).categoryModule(CategoryModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Parent id 0 asks for the top level.
        loadCategory(0, true)
    }

    private fun initView() {
        mTopCategoryRv.layoutManager = LinearLayoutManager(context)
        mTopAdapter = CategoryListAdapter(context)
        mTopCategoryRv.adapter = mTopAdapter
        mTopAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<GoodsCategory> {
            override fun onItemClick(item: GoodsCategory, position: Int) {
                selectTopCategory(item)
            }
        })

        // Child categories are laid out three per row.
        mSecondCategoryRv.layoutManager = GridLayoutManager(context, 3)
        mSecondAdapter = CategoryListAdapter(context)
        mSecondCategoryRv.adapter = mSecondAdapter
    }

    private fun selectTopCategory(category: GoodsCategory) {
        // Every row's flag is rewritten, so the earlier choice is cleared; tapping cateId 5 leaves
        // isSelected true only on rows whose cateId is 5.
        mTopAdapter.dataList.forEach { it.isSelected = it.cateId == category.cateId }
        mTopAdapter.notifyDataSetChanged()
        loadCategory(category.cateId, false)
    }

    // The flag must be set before the request, because the result carries no sign of which level
    // it answers.
    private fun loadCategory(parentId: Int, isTop: Boolean) {
        isTopRequest = isTop
        mPresenter.getCategory(parentId)
    }

    override fun onGetCategoryResult(result: List<GoodsCategory>?) {
        // A null result empties the target list.
        val data = result ?: emptyList()
        if (isTopRequest) {
            mTopAdapter.dataList.clear()
            mTopAdapter.dataList.addAll(data)
            mTopAdapter.notifyDataSetChanged()
        } else {
            // Children replace the right-hand list as a whole; the left-hand list and its
            // highlight stay as they were.
            mSecondAdapter.dataList.clear()
            mSecondAdapter.dataList.addAll(data)
            mSecondAdapter.notifyDataSetChanged()
        }
    }
}
