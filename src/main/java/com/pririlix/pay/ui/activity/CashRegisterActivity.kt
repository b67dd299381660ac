/*
 * Runs one payment. The pay button asks the presenter for the order string, Alipay's PayTask pays
 * with it, and on a success status the presenter reports the order paid, after which the screen
 * closes.
 */
package com.pririlix.pay.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.activity.BaseMvpActivity
import com.pririlix.base.utils.YuanFenConverter
import com.pririlix.pay.R
import com.pririlix.pay.injection.component.DaggerPayComponent
import com.pririlix.pay.injection.module.PayModule
import com.pririlix.pay.presenter.PayPresenter
import com.pririlix.pay.presenter.view.PayView

import kotlinx.android.synthetic.main.activity_cash_register.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread

/**
 * Cash register for one order: extras Int "order_id" and Long "order_price" (fen). Pays through
 * Alipay and, on a paid answer, tells the server.
 */
@Route(path = "/paySDK/cashRegister")
class CashRegisterActivity : BaseMvpActivity<PayPresenter>(), PayView {

    /**
     * Both values come from the extras; a missing extra gives 0.
     */
    private var mOrderId: Int = 0
    private var mTotalPrice: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_register)
        mOrderId = intent.getIntExtra("order_id", 0)
        mTotalPrice = intent.getLongExtra("order_price", 0)
        initView()
    }

    override fun injectComponent() {
        DaggerPayComponent.builder().activityComponent(mActivityComponent).payModule(PayModule())
                .build().inject(this)
        // Needed so presenter results come back to onGetSignResult and onPayOrderResult.
        mPresenter.mView = this
    }

    private fun initView() {
        mHeaderBar.setTitle(getString(R.string.pay_cash_register_title))
        mHeaderBar.leftView.onClick { finish() }
        mTotalPriceTv.text = YuanFenConverter.changeF2YWithUnit(mTotalPrice)
        // The amount shown above and the amount sent both come from mTotalPrice, together with the
        // same order id.
        mPayBtn.onClick { mPresenter.getPaySign(mOrderId, mTotalPrice) }
    }

    /**
     * PayTask blocks, so it runs off the main thread; its answer is handled back on it.
     */
    override fun onGetSignResult(result: String) {
        doAsync {
            val resultMap = PayTask(this@CashRegisterActivity).payV2(result, true)
            uiThread {
                // Only resultStatus "9000" continues to payOrder. Any other status, or no status,
                // shows the memo, and a missing memo shows an empty toast.
                if (resultMap["resultStatus"] == "9000") {
                    mPresenter.payOrder(mOrderId)
                } else {
                    toast(resultMap["memo"] ?: "")
                }
            }
        }
    }

    override fun onPayOrderResult(result: Boolean) {
        // A false result keeps the screen open, and this method shows no message.
        if (result) {
            toast("支付成功")
            finish()
        }
    }
}
