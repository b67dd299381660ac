/*
 * Shows one goods item's detail screen: the goods id comes from the launching intent,
 * GoodsDetailPresenter fetches its detail, and the reply becomes one mixed list in
 * GoodsDetailAdapter. The presenter calls back through GoodsDetailView: onGetGoodsDetailResult
 * fills the list, onCollection flips the favourite state and onComment appends a comment. Buy,
 * favourite and open-comment actions run inside afterLogin, but sending a comment does not. The
 * bottom bar and the comment panel take turns on screen, and a tap outside the focused text field
 * closes the panel and keyboard.
 */
package com.pririlix.goods.ui.activity

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ext.onClick
import com.pririlix.base.ext.setVisible
import com.pririlix.base.ext.showInputMethod
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.base.utils.DateUtils
import com.pririlix.goods.R
import com.pririlix.goods.data.protocol.detaildata.GoodsComment
import com.pririlix.goods.data.protocol.detaildata.GoodsDes
import com.pririlix.goods.data.protocol.detaildata.GoodsDetailData
import com.pririlix.goods.data.protocol.detaildata.GoodsSeller
import com.pririlix.goods.injection.component.DaggerGoodsComponent
import com.pririlix.goods.injection.module.GoodsModule
import com.pririlix.goods.presenter.GoodsDetailPresenter
import com.pririlix.goods.presenter.view.GoodsDetailView
import com.pririlix.goods.ui.adapter.GoodsDetailAdapter
import com.pririlix.provider.common.afterLogin

import kotlinx.android.synthetic.main.activity_goods_detail.*

import org.jetbrains.anko.toast

class GoodsDetailActivity : BaseMvpActivity<GoodsDetailPresenter>(),GoodsDetailView{
    /**
     * Stays -1 when the intent has no "goods_id" extra, and that value is still sent to the
     * presenter and put into the buy URL.
     */
    private var mGoodId: Int = -1
    private lateinit var mAdapter:GoodsDetailAdapter
    /**
     * Seeded from the detail result, then flipped locally on each onCollection callback, so the
     * heart icon follows this field.
     */
    private var isCollection: Boolean = false

    override fun injectComponent(){
        DaggerGoodsComponent.builder().activityComponent(mActivityComponent)
                .goodsModule(GoodsModule())
                .build().inject(this)
        // Makes this activity the presenter's view, so the presenter's result callbacks reach the
        // overrides below.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail)
        // initView only registers listeners that read mGoodId at click time, so it can run before
        // initData sets the id.
        initView()
        initData()
    }

    private fun initData() {
        mGoodId = intent.getIntExtra("goods_id",-1)
        mListView.layoutManager = LinearLayoutManager(this)
        mAdapter = GoodsDetailAdapter(this)
        mListView.adapter = mAdapter
        // The adapter is set before the request, so onGetGoodsDetailResult has a list to fill.
        mPresenter.getGoodsDetailList(mGoodId)
    }

    private fun initView() {
        mAvatar.loadUrl(AppPrefsUtils.getString("sp_user_icon"))
        mBuyNowBtn.onClick {
            afterLogin {
                val  goodUrl = "http://shop.example/fish/index.html#/goodorder?goodsId="+mGoodId
                ARouter.getInstance().build("/paySDK/buy").withString("page_url",goodUrl).navigation()
                finish()
            }
        }
        mCollectionIv.onClick {
            afterLogin {
                mPresenter.collectionGoods(mGoodId)
            }
        }
        mCommentBtn.onClick {
            afterLogin {
                showCommentView(true)
            }
        }
        mSendBtn.onClick {
            val content = mCommentEt.text.toString()
            // Whitespace-only input is rejected, but the text sent below is the untrimmed
            // original.
            if (TextUtils.isEmpty(content.trim())){
                toast("请输入文字内容")
            }else{
                mPresenter.commentGoods(mGoodId,mCommentEt.text.toString())
                showCommentView(false)
            }
        }
    }


    /**
     * Keeps the two panels exclusive: true shows the comment panel and hides the bottom bar, false
     * does the reverse, and the same flag goes to the keyboard helper on the input.
     */
    fun showCommentView(isVisible:Boolean){
        mCommentView.setVisible(isVisible)
        mBottomView.setVisible(!isVisible)
        mCommentEt.showInputMethod(isVisible)
    }

    override fun onGetGoodsDetailResult(result: GoodsDetailData) {
        isCollection = result.isFavorited
        setCollectionView(isCollection)
        val goods = result.goods
        val goodsExtray = result.goodsExtray
        val goodsComment = result.goodsComment
        val userInfo = result.userInfo

        val userAccount = result.userAccount

        // The relative text is used twice, in the description entry and in the seller entry.
        val ownerLastViewtime = getLastOnlineTime(goodsExtray.ownerLastViewtime)

        mSellerAvatar.loadUrl(userInfo.avatar)

        // Entries go in a fixed order: the description, every album item, the seller, then every
        // comment. City and area are joined with no separator, and null text fields become empty
        // strings.
        mAdapter.dataList.add(GoodsDes(goods.goodsName?:"",goods.originalPrice.toString(),goods.nowPrice.toString(),
                goods.goodsBrief?:"",goodsExtray.browseCount,goodsExtray.city + goodsExtray.area,ownerLastViewtime?:""))
        mAdapter.dataList.addAll(result.goodsAlbum)
        mAdapter.dataList.add(GoodsSeller(userInfo.nickname?:"",userInfo.avatar?:"",false,userAccount.onsalegoods,
                userAccount.sumdeal,userAccount.points,goodsExtray.commentCount,goodsExtray.favoriteCount,ownerLastViewtime?:""))
        mAdapter.dataList.addAll(goodsComment)
        mAdapter.notifyDataSetChanged()
    }

    private fun getLastOnlineTime(strDate:String?):String?{
        val date = DateUtils.stringToDate(strDate, DateUtils.datePattern)
        return DateUtils.getTextTime(date.time,System.currentTimeMillis())
    }

    private fun setCollectionView(isCollection:Boolean){
        if (isCollection){
            mCollectionIv.setImageResource(R.drawable.icon_heart_selected)
        }else{
            mCollectionIv.setImageResource(R.drawable.icon_heart_normal)
        }
    }

    override fun onCollection(){
        // Each callback flips the stored state, shows the matching toast and redraws the heart.
        isCollection = !isCollection
        if (isCollection)
            toast("收藏成功")
        else
            toast("取消收藏")
        setCollectionView(isCollection)
    }

    override fun onComment(comment: GoodsComment) {
        mCommentEt.setText("")
        // The new comment goes after all existing entries, so it appears at the end of the list.
        mAdapter.dataList.add(comment)
        mAdapter.notifyDataSetChanged()
        mCommentEt.setText("")
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                // The touch is consumed only if the keyboard was actually hidden. Otherwise it
                // goes on to normal dispatch.
                if (v != null && hideInputMethod(this, v)) {
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            // Edges count as outside because the comparisons are strict. Example: a field at left
            // 20, top 500, 300 wide and 80 high spans x 20..320 and y 500..580, so a tap at (100,
            // 200) returns true.
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    private fun hideInputMethod(context: Context, v: View):Boolean{
        // Puts the bottom bar back over the comment panel before dismissing the keyboard. The
        // return value reports whether the keyboard was hidden.
        mCommentView.setVisible(false)
        mBottomView.setVisible(true)
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}
