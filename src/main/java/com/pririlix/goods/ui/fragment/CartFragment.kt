/*
 * Drives the cart screen between a presenter and a row adapter. The presenter is injected in
 * injectComponent and given this fragment as its view. onResume asks it for the cart, and its
 * callbacks refill the rows, reload after a delete, or navigate with the returned order id. The
 * total and the all-checked box are always recomputed by updateTotalPrice from each CartGoods'
 * isSelected and goodsCount. The adapter calls updateTotalPrice back through a lambda whenever a
 * row changes, so row state lives in the goods objects themselves.
 */
package com.pririlix.goods.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.adapter.BaseRecyclerViewAdapter
import com.pririlix.base.ui.fragment.BaseMvpFragment
import com.pririlix.base.utils.YuanFenConverter
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.CartGoods
import com.pririlix.goods.getEditText
import com.pririlix.goods.injection.component.DaggerCartComponent
import com.pririlix.goods.injection.module.CartModule
import com.pririlix.goods.presenter.CartListPresenter
import com.pririlix.goods.presenter.view.CartListView

import kotlinx.android.synthetic.main.fragment_cart.*

import org.jetbrains.anko.toast

import ren.qinc.numberbutton.NumberButton

/**
 * 购物车：select rows or all, change counts, see the total of the selected rows, delete them or
 * submit them as an order, which then opens the order confirm screen.
 */
class CartFragment : BaseMvpFragment<CartListPresenter>(), CartListView {

    /**
     * Assigned in initView, so presenter results must not arrive before onViewCreated has run.
     */
    private lateinit var mAdapter: CartGoodsAdapter

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater!!.inflate(R.layout.fragment_cart, container, false)
    }

    override fun injectComponent() {
        DaggerCartComponent.builder().activityComponent(mActivityComponent).cartModule(CartModule()).build().inject(this)
        // Set right after injection so the presenter has its view before onResume makes the first
        // request.
        mPresenter.mView = this
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mCartGoodsRv.layoutManager = LinearLayoutManager(context)
        // The lambda recomputes the footer whenever a row's checkbox or count changes.
        mAdapter = CartGoodsAdapter(context) { updateTotalPrice() }
        mCartGoodsRv.adapter = mAdapter

        // The box has already toggled when the click arrives; that state is copied to every row,
        // and all rows are rebound so their checkboxes follow.
        mAllCheckedCb.onClick {
            val isAllChecked = mAllCheckedCb.isChecked
            mAdapter.dataList.forEach { it.isSelected = isAllChecked }
            mAdapter.notifyDataSetChanged()
            updateTotalPrice()
        }

        mDeleteBtn.onClick {
            // Only the ids of selected rows are sent; an empty selection shows a toast and makes
            // no request.
            val idList = mAdapter.dataList.filter { it.isSelected }.map { it.id }
            if (idList.isEmpty()) {
                activity.toast("请选择需要删除的商品")
            } else {
                mPresenter.deleteCartList(idList)
            }
        }

        mSettleAccountsBtn.onClick {
            val goodsList = mAdapter.dataList.filter { it.isSelected }
            if (goodsList.isEmpty()) {
                activity.toast("请选择需要提交的商品")
            } else {
                // The total sent is computed from the same selected rows as the footer, so it
                // matches what the user sees.
                mPresenter.submitCart(goodsList, getTotalPrice())
            }
        }
        // Draws the empty state, a zero total and an unticked box, before any data arrives.
        updateTotalPrice()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume; the list is replaced as a whole, so earlier selections survive
        // only if the returned objects carry them.
        mPresenter.getCartList()
    }

    override fun onGetCartListResult(result: List<CartGoods>?) {
        // A null result clears the list, the same as an empty cart.
        mAdapter.dataList.clear()
        result?.let { mAdapter.dataList.addAll(it) }
        mAdapter.notifyDataSetChanged()
        updateTotalPrice()
    }

    override fun onDeleteCartListResult(result: Boolean) {
        if (result) {
            activity.toast("删除成功")
            // After a successful delete the whole cart is fetched again instead of removing rows
            // locally.
            mPresenter.getCartList()
        } else {
            activity.toast("删除失败")
        }
    }

    override fun onSubmitCartListResult(result: Int) {
        // result is the new order's id, passed on under "order_id".
        ARouter.getInstance().build("/orderCenter/confirm")
                .withInt("order_id", result)
                .navigation(activity)
    }

    /**
     * Sum of price × count over the selected rows, in fen.
     */
    private fun getTotalPrice(): Long {
        // Example: selected rows priced 1500 × 2 and 990 × 1 give 3990; unselected rows add
        // nothing, and an empty selection sums to 0.
        return mAdapter.dataList.filter { it.isSelected }.map { it.goodsPrice * it.goodsCount }.sum()
    }

    /**
     * Shows the selected total and ticks the all-checked box only when every row is selected.
     */
    private fun updateTotalPrice() {
        // The isNotEmpty check keeps an empty cart unticked, because all() on an empty list is
        // true.
        mAllCheckedCb.isChecked = mAdapter.dataList.isNotEmpty() && mAdapter.dataList.all { it.isSelected }
        mTotalPriceTv.text = "合计：${YuanFenConverter.changeF2YWithUnit(getTotalPrice())}"
    }
}

/**
 * Cart rows; onChanged runs after a row's selection or count changes.
 */
private class CartGoodsAdapter(context: Context, private val onChanged: () -> Unit) : BaseRecyclerViewAdapter<CartGoods, CartGoodsAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_cart_goods_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val goods = dataList[position]
        val itemView = holder.itemView
        itemView.findViewById<ImageView>(R.id.mGoodsIconIv).loadUrl(goods.goodsIcon)
        itemView.findViewById<TextView>(R.id.mGoodsDescTv).text = goods.goodsDesc
        itemView.findViewById<TextView>(R.id.mGoodsSkuTv).text = goods.goodsSku
        itemView.findViewById<TextView>(R.id.mGoodsPriceTv).text = YuanFenConverter.changeF2YWithUnit(goods.goodsPrice)

        val checkBox = itemView.findViewById<CheckBox>(R.id.mCheckedCb)
        // Set before the click listener is attached; setting isChecked fires no click, so binding
        // never calls onChanged.
        checkBox.isChecked = goods.isSelected
        // The listener captures this bind's goods, so a recycled row writes its selection to the
        // item it shows now.
        checkBox.onClick {
            goods.isSelected = checkBox.isChecked
            onChanged()
        }

        // A recycled row still carries the watcher of its previous goods, so it is replaced.
        val countBtn = itemView.findViewById<NumberButton>(R.id.mGoodsCountBtn)
        val countEt = countBtn.getEditText()
        // Removed before setCurrentNumber, so setting the count cannot fire the old watcher and
        // write this count into the previous goods.
        holder.countWatcher?.let { countEt.removeTextChangedListener(it) }
        // No watcher is attached at this point, so binding itself never changes a count or calls
        // onChanged.
        countBtn.setCurrentNumber(goods.goodsCount)
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Reads the count from the button rather than from s, then lets the fragment
                // recompute the total.
                goods.goodsCount = countBtn.getNumber()
                onChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        countEt.addTextChangedListener(watcher)
        // Kept on the holder so the next bind of this view can remove it.
        holder.countWatcher = watcher
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The watcher now on this row's count field, or null before the first bind.
         */
        var countWatcher: TextWatcher? = null
    }
}
