/*
 * Shows the profile tab: avatar and name, balance, points and certification status, all read from
 * AppPrefsUtils. Taps lead to orders, listings, favorites, profile and web pages. initView wires
 * the clicks once the view exists. initData draws balance, points and certification. loadData
 * draws the user's identity on each start according to login state. onResume redraws from prefs,
 * then fetches fresh user info, stores it through UserPrefsUtils and redraws, so prefs sit between
 * the server reply and the screen. Every lookup uses view!!, so these methods need the fragment's
 * view to exist.
 */
package com.pririlix.mall.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.ext.convert
import com.pririlix.base.ext.loadUrl
import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.fragment.BaseFragment
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.goods.ui.activity.MyCollectionActivity
import com.pririlix.goods.ui.activity.MyPublishListActivity
import com.pririlix.mall.R
import com.pririlix.order.common.OrderStatus
import com.pririlix.order.ui.activity.OrderActivity
import com.pririlix.provider.common.afterLogin
import com.pririlix.provider.common.isLogined
import com.pririlix.user.data.api.UserApi
import com.pririlix.user.data.protocol.UserInfo
import com.pririlix.user.ui.activity.UserInfoActivity
import com.pririlix.user.utils.UserPrefsUtils

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.support.v4.startActivity

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Acts as its own click listener, so one onClick dispatches by view id for the views registered in
 * initView.
 */
class MeFragment : BaseFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_me, null)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls look up children through view!!, so they have to run here, after the view
        // exists.
        initView()
        initData()
    }

    private fun initView() {
        // These views all send taps to this fragment's onClick; the certification button gets its
        // own handler below.
        view!!.findViewById<CircleImageView>(R.id.mUserIconIv).onClick(this)
        view!!.findViewById<TextView>(R.id.mUserNameTv).onClick(this)
        view!!.findViewById<TextView>(R.id.mSoldTv).onClick(this)
        view!!.findViewById<TextView>(R.id.mBuyTv).onClick(this)
        view!!.findViewById<TextView>(R.id.mPublishTv).onClick(this)
        view!!.findViewById<TextView>(R.id.mWantTv).onClick(this)
        view!!.findViewById<TextView>(R.id.mBalanceNTv).onClick(this)
        view!!.findViewById<TextView>(R.id.mBalanceTv).onClick(this)
        view!!.findViewById<TextView>(R.id.mGoCertifiedTv).onClick {
            // The stored user id and isalipaysure flag are read at tap time, so the query reflects
            // the latest prefs.
            val url = "https://www.app.example/fish/index.html#/setali?userId=${AppPrefsUtils.getInt("sp_user_id")}&isSet=${AppPrefsUtils.getInt("isalipaysure")}"
            // The page is opened by passing the URL under "page_url" to the "/paySDK/buy" route.
            ARouter.getInstance().build("/paySDK/buy").withString("page_url", url).navigation()
        }
    }


    private fun initData() {
        var balanceStr: String? = AppPrefsUtils.getString("sp_user_balance")
        // Empty, missing and the literal text "null" all show ￥0.0; a stored "12.5" shows ￥12.5.
        if (TextUtils.isEmpty(balanceStr) || balanceStr == "null") {
            balanceStr = "0.0"
        }
        view!!.findViewById<TextView>(R.id.mBalanceTv).text = "￥" + balanceStr
        view!!.findViewById<TextView>(R.id.mScoreNumTv).text = AppPrefsUtils.getInt("sp_user_points").toString()
        // A stored isalipaysure of 0 selects the uncertified texts, red color and red border; any
        // other value selects the certified ones.
        if (AppPrefsUtils.getInt("isalipaysure") == 0) {
            view!!.findViewById<TextView>(R.id.mCertifiedDes).text = getString(R.string.not_certified_des)
            view!!.findViewById<TextView>(R.id.mGoCertifiedTv).text = "去认证"
            view!!.findViewById<TextView>(R.id.mGoCertifiedTv).setTextColor(resources.getColor(R.color.text_red))
            view!!.findViewById<TextView>(R.id.mGoCertifiedTv).setBackgroundResource(R.drawable.border_corner_red)
        } else {
            view!!.findViewById<TextView>(R.id.mCertifiedDes).text = getString(R.string.certified_des)
            view!!.findViewById<TextView>(R.id.mGoCertifiedTv).text = "已认证"
            view!!.findViewById<TextView>(R.id.mGoCertifiedTv).setTextColor(resources.getColor(R.color.text_dark))
            view!!.findViewById<TextView>(R.id.mGoCertifiedTv).setBackgroundResource(R.drawable.border_corner_all)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the header follows a login or logout done on other screens.
        loadData()
    }

    private fun loadData() {
        // When logged in, the icon is loaded only if a URL is stored; otherwise the current image
        // stays.
        if (isLogined()) {
            val userIcon = AppPrefsUtils.getString("sp_user_icon")
            val userName = AppPrefsUtils.getString("sp_user_name")
            val nickName = AppPrefsUtils.getString("sp_user_nick_name")
            if (userIcon.isNotEmpty()) {
                view!!.findViewById<CircleImageView>(R.id.mUserIconIv).loadUrl(userIcon)
            }
            // The nick name is preferred: nick "" with name "abc" shows "abc", while nick "x"
            // shows "x".
            view!!.findViewById<TextView>(R.id.mUserNameTv).text = if (TextUtils.isEmpty(nickName)) userName else nickName
        } else {
            // When logged out, the default icon and placeholder text replace whatever the last
            // user left on screen.
            view!!.findViewById<CircleImageView>(R.id.mUserIconIv).setImageResource(R.drawable.icon_default_user)
            view!!.findViewById<TextView>(R.id.mUserNameTv).text = getString(R.string.un_login_text)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Seller and buyer orders share OrderActivity, and the "role_status" extra tells it
            // which role to show.
            R.id.mSoldTv -> afterLogin {
                startActivity<OrderActivity>("role_status" to OrderStatus.ROLE_SELLER)
            }
            R.id.mBuyTv -> afterLogin {
                startActivity<OrderActivity>("role_status" to OrderStatus.ROLE_BUYER)
            }
            R.id.mPublishTv -> afterLogin {
                startActivity<MyPublishListActivity>()
            }
            R.id.mWantTv -> afterLogin {
                startActivity<MyCollectionActivity>()
            }
            // The icon and the name both open the profile screen.
            R.id.mUserIconIv, R.id.mUserNameTv -> afterLogin {
                startActivity<UserInfoActivity>()
            }
            // The balance views open the wallet page through the same route used for
            // certification.
            R.id.mBalanceNTv, R.id.mBalanceTv -> afterLogin {
                ARouter.getInstance().build("/paySDK/buy").withString("page_url", "https://www.app.example/fish/index.html#/wallet?").navigation()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        //刷新余额、积分、认证状态并重新获取用户信息
        initData()
        // A UserApi client is built from RetrofitFactory on every resume.
        val apiService = RetrofitFactory.getInstance().create(UserApi::class.java)
        // The request runs on the io scheduler and ends when the tab pauses. A reply is written to
        // prefs and then redrawn by reading prefs again. Errors are only logged, so the cached
        // values stay on screen.
        apiService.getUserInfo().convert().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle<UserInfo>()).subscribe(object : Subscriber<UserInfo>() {
            // initData rereads prefs after putUserInfo, so balance, points and certification
            // refresh at once. Name and icon are drawn only by loadData, so they update at the
            // next start.
            override fun onNext(t: UserInfo) {
                Log.i("MeFragment", "onResume-UserInfo=" + t)
                UserPrefsUtils.putUserInfo(t)
                initData()
            }

            override fun onCompleted() {
                Log.i("MeFragment", "onCompleted")
            }

            override fun onError(e: Throwable?) {
                Log.i("MeFragment", "onError " + e)
            }

        })
        Log.i("MeFragment", "onResume")
    }


}
