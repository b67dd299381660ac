/*
 * Hosts a tabbed pager over a category list that the caller passes in. onCreate reads the
 * serialized list and the start index from the Intent and builds a CategoryPagerAdapter over that
 * list. It then links the tab bar to the pager, so tab titles come from getPageTitle, and finally
 * moves to the start index.
 */
package com.pririlix.goods.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.pririlix.base.ui.activity.BaseActivity
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.GoodsCategory
import com.pririlix.goods.ui.fragment.MyCategoryFragment

import kotlinx.android.synthetic.main.activity_category.*

/**
 * 分类商品页：one tab and one MyCategoryFragment page per category of the home grid, opened at the
 * tapped one ("category_position"). Each page gets its category's cateId as "category_id".
 */
class CategoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)

        // The cast throws if "category_info" is missing or is not an ArrayList of GoodsCategory,
        // so every caller must supply it.
        @Suppress("UNCHECKED_CAST")
        val categories = intent.getSerializableExtra("category_info") as ArrayList<GoodsCategory>
        val position = intent.getIntExtra("category_position", 0)

        mCategoryVp.adapter = CategoryPagerAdapter(supportFragmentManager, categories)
        mCategoryTab.setupWithViewPager(mCategoryVp)
        // Set after the adapter is attached, so the pager already has pages to move to.
        mCategoryVp.currentItem = position
    }

    private class CategoryPagerAdapter(fm: FragmentManager, private val categories: List<GoodsCategory>) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val fragment = MyCategoryFragment()
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position,
            // so the id goes in arguments, which survive recreation.
            fragment.arguments = Bundle().apply { putInt("category_id", categories[position].cateId) }
            return fragment
        }

        override fun getCount(): Int = categories.size

        override fun getPageTitle(position: Int): CharSequence = categories[position].cateName
    }
}
