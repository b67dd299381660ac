/*
 * Hosts the main screen: two tab fragments share one container and are switched by bottom buttons,
 * and a publish button opens the publish screen through afterLogin. onCreate adds both fragments,
 * wires the buttons, then shows tab 0. mStack keeps the fragments in tab order, so a button's
 * position indexes it directly. Back must be pressed twice within two seconds to exit. A new
 * intent reloads category data in the home fragment.
 */
package com.pririlix.mall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.pririlix.base.common.AppManager
import com.pririlix.base.ui.activity.BaseActivity
import com.pririlix.goods.ui.activity.PublishGoodsActivity
import com.pririlix.goods.ui.fragment.HomeFragment
import com.pririlix.mall.R
import com.pririlix.mall.ui.fragment.MeFragment
import com.pririlix.provider.common.afterLogin

import java.util.Stack

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

@Route(path = "/appCenter/main")
class MainActivity : BaseActivity() {

    /**
     * Time in ms of the last back press that showed the exit hint. It starts at 0, so the first
     * press always only shows the hint.
     */
    private var pressTime: Long = 0
    /**
     * Index 0 is home and 1 is me, which matches the positions the buttons pass to changeFragment.
     */
    private val mStack = Stack<Fragment>()
    private val mHomeFragment: HomeFragment by lazy { HomeFragment() }
    private val mMeFragment: MeFragment by lazy { MeFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initFragment()
        initBottomNav()
        // Must follow initFragment because changeFragment reads mStack by index.
        changeFragment(0)
    }

    /**
     * Both fragments are added once and afterwards only hidden or shown, so each keeps its state
     * across tab switches. Copies restored after a recreation are removed first.
     */
    private fun initFragment() {
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.forEach { remove(it) }
            add(R.id.mContaier, mHomeFragment)
            add(R.id.mContaier, mMeFragment)
            commit()
        }
        mStack.add(mHomeFragment)
        mStack.add(mMeFragment)
    }


    private fun initBottomNav() {
        // Home starts selected to match the tab shown by changeFragment(0).
        findViewById<ImageButton>(R.id.btn_home).isSelected = true
        findViewById<ImageButton>(R.id.btn_home).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                changeFragment(0)
                findViewById<ImageButton>(R.id.btn_home).isSelected = true
                findViewById<ImageButton>(R.id.btn_mine).isSelected = false
            }
        })
        findViewById<ImageButton>(R.id.btn_mine).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                changeFragment(1)
                findViewById<ImageButton>(R.id.btn_mine).isSelected = true
                findViewById<ImageButton>(R.id.btn_home).isSelected = false
            }
        })
        findViewById<LinearLayout>(R.id.btn_publish).setOnClickListener {
            afterLogin {
                startActivity<PublishGoodsActivity>()
            }
        }
    }

    /**
     * Hides every fragment in mStack and shows the one at position, all in one transaction. For
     * example, position 1 hides home and me, then shows me. A position outside 0..1 throws from
     * the Stack lookup.
     */
    private fun changeFragment(position: Int) {
        val ft = supportFragmentManager.beginTransaction()
        for (fragment in mStack) {
            ft.hide(fragment)
        }
        ft.show(mStack[position])
        ft.commit()
    }

    override fun onBackPressed() {
        val curTime = System.currentTimeMillis()
        // With pressTime 10000, a press at 11500 gives 1500 and exits, while a press at 12500
        // gives 2500 and shows the hint again.
        if (curTime - pressTime > 2000) {
            toast("再按一次退出程序")
            pressTime = curTime
        } else {
            AppManager.getInstance().exitApp(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads categories on the home fragment's presenter each time the activity receives a
        // new intent.
        mHomeFragment.mPresenter.getCategoryData()
    }

}
