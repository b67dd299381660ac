/*
 * Receives the result of a WeChat Pay request. The activity is opened by the WeChat SDK and passes
 * its launching intent to the SDK in onCreate. The SDK then calls back onResp with the outcome.
 * onResp logs the response and, for pay responses, acts on the error code before closing the
 * screen.
 */
package com.pririlix.mall.wxapi

import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.pririlix.base.ui.activity.BaseActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.jetbrains.anko.toast

class WXPayEntryActivity: BaseActivity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The api must be created before handleIntent, because reading the lateinit field first
        // would throw.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(getIntent(), this);
    }

    override fun onResp(baseResp: BaseResp) {
        Log.i("pay",baseResp.toString());
        // Only pay responses are handled. Success, failure and cancel show a toast, any other code
        // shows none, and every pay result finishes the activity.
        if(baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX){
            if(baseResp.errCode == BaseResp.ErrCode.ERR_OK){
                toast("支付成功")
                // On success, ARouter opens the /paySDK/buy route and passes the result page
                // address as the page_url extra.
                ARouter.getInstance().build("/paySDK/buy")
                        .withString("page_url", "https://www.shop.example/fish/index.html#/Success?")
                        .navigation()
            }else if(baseResp.errCode == BaseResp.ErrCode.ERR_COMM){
                toast("支付失败")
            }else if(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                toast("取消支付")
            }
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq) {

    }
}
