/*
 * Supplies one OrderFragment per order tab. Each fragment receives the tab index as its order
 * status along with the role given to the adapter.
 */
package com.pririlix.order.ui.adapter

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.pririlix.order.ui.fragment.OrderFragment

class OrderVpAdapter(fm: FragmentManager,context: Context,private val roleStatus:Int) : FragmentPagerAdapter(fm) {

    /**
     * Seven tabs; the count and the page titles both come from this array.
     */
    private val titles = arrayOf("全部","待付款","待发货","待收货","待评价","退款中","已退款")
    override fun getItem(position: Int): Fragment {
        val fragment = OrderFragment()
        val bundle = Bundle()
        // The page index itself is the status value, so tab 0 "全部" passes 0; OrderFragment's
        // reading of these numbers must match this order.
        bundle.putInt("order_status",position)
        bundle.putInt("role_status",roleStatus)
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
