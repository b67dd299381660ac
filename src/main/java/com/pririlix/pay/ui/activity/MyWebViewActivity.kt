/*
 * Hosts a payment web page in a WebView and connects it to native Alipay, WeChat Pay and the phone
 * dialer. The page address comes from the page_url intent extra, with the stored token appended,
 * in both onCreate and onNewIntent. Page scripts call the H5Android bridge, whose methods record
 * orderId on the activity. After a successful Alipay result the bridge loads the success page with
 * that orderId, and onNewIntent appends it when the activity is relaunched with the success page.
 * Back presses step through the WebView history before closing the activity.
 */
package com.pririlix.pay.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.pririlix.base.ext.onClick
import com.pririlix.base.ui.activity.BaseActivity
import com.pririlix.base.utils.AppPrefsUtils
import com.pririlix.pay.R
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_my_web.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.toast
import org.jetbrains.anko.uiThread
import org.json.JSONObject

@Route(path = "/paySDK/buy")
class MyWebViewActivity : BaseActivity() {

    /**
     * Rebuilt from the intent by initUrl each time, so an orderId appended earlier does not carry
     * over to the next intent.
     */
    private var mUrl = ""
    var token = ""
    /**
     * Set by the bridge when the page starts a payment, and reused when the success page is built.
     */
    var orderId = ""
    private val MY_PERMISSIONS_REQUEST_CALL_PHONE = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_web)
        // Must be read before initUrl, which appends it to the page address.
        token = AppPrefsUtils.getString("token")
        initUrl(intent)
        initView()
        initWebView()
    }

    override fun onNewIntent(intent: Intent?) {
        // initUrl resets mUrl to the extra plus the token before orderId is added.
        initUrl(intent!!)
        // Only an exact match of the success page gets orderId appended: page_url P becomes
        // P&token=T, then P&token=T&orderId=O.
        if (intent.getStringExtra("page_url").contentEquals("https://www.moread.com/fish/index.html#/Success?")) {
            mUrl += "&orderId=$orderId"
        }
        mWebView.loadUrl(mUrl)
    }

    private fun initView() {
        mHeaderBar.leftView.onClick { onBackPressed() }
    }

    private fun initUrl(intent: Intent) {
        // Joins with & rather than ?, so page_url is expected to already carry a query string.
        mUrl = intent.getStringExtra("page_url")+"&token=${token}"
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Turns off remote debugging of page content; this call exists only from KitKat
            // onward.
            WebView.setWebContentsDebuggingEnabled(false)
        }
        val webSettings: WebSettings = mWebView.getSettings()
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false) //不支持缩放
        webSettings.builtInZoomControls = false
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE// 不加载缓存内容
        webSettings.domStorageEnabled = true //dom
        // 使用WebViewClient让WebView对象处理各种通知&请求事件
        mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view!!.loadUrl(url)
                return true
            }
        }

        mWebView.setWebChromeClient(object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The page's default title is replaced with a loading message while other titles
                // are shown unchanged. The title is assumed to be non-null.
                if (title!!.equals("fish-web")) {

                    mHeaderBar.setTitle("正在加载...")
                } else {
                    mHeaderBar.setTitle(title)
                }

            }
        })
        mWebView.webViewClient = object : WebViewClient() {

            // When the success page is reached, history is cleared so back presses cannot return
            // to the payment steps.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if (url!!.startsWith("https://www.moread.com/fish/index.html#/Success?")) {
                    mWebView.clearHistory()

                }
            }
        }
        //JS注入接口
        mWebView.addJavascriptInterface(JsInterface(this), "H5Android")
        // Loaded after the bridge is registered, so page scripts can see H5Android from the first
        // load.
        mWebView.loadUrl(mUrl)
    }

    override fun onBackPressed() {
        // Web history is used up first, and only then does the activity close.
        if (mWebView.canGoBack()) {
            mWebView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (mWebView != null) {
            // Loads a blank page to stop scripts and loading. The view is then detached from its
            // parent before destroy.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mWebView.clearHistory()
            (mWebView.parent as ViewGroup).removeView(mWebView)
            mWebView.destroy()
        }
        super.onDestroy()
    }


    /**
     * 定义Js需要调用的方法
     * 被JS调用的方法必须加入@JavascriptInterface注解
     */
    inner class JsInterface(val mContext: Activity) {
        @JavascriptInterface
        fun aliPay(result: String) {
            Log.i("Pay", "ali: $result")
            // orderInfo goes to the SDK unchanged. orderId is the value of its second &-separated
            // pair, e.g. a=1&b=XYZ gives XYZ. Fewer than two pairs throws.
            val order = JSONObject(result).getString("orderInfo");
            orderId = order.split("&")[1].split("=")[1];
            // payV2 blocks while the Alipay flow runs, so it runs off the main thread and its
            // result is handled on the UI thread.
            doAsync {
                val alipay = PayTask(mContext)
                val resultMap = alipay.payV2(order, true)
                uiThread {
                    if (resultMap["resultStatus"].equals("9000")) {
                        mWebView.loadUrl("https://www.moread.com/fish/index.html#/Success?orderId=${orderId}&token=${token}")
                    } else {
                        toast("支付失败" + resultMap["memo"])
                    }
                }
            }
        }

        @JavascriptInterface
        fun wxPay(result: String) {
            Log.i("Pay", "wx: $result")
            val order = JSONObject(result);
            // The same value is sent as prepayId below.
            orderId = order.getString("orderId");
            val wxapi = WXAPIFactory.createWXAPI(mContext, null)
            // 将该app注册到微信
            wxapi.registerApp("YOUR_WECHAT_APP_ID")
            val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");

            // Bridge methods run on a WebView background thread, so the toast is posted to the UI
            // thread.
            if (!api.isWXAppInstalled()) {
                mContext.runOnUiThread { toast("请安装微信后使用") }
                return;
            }
            // Each field is read from the JSON under the key shown, and appId comes from apiKey. A
            // missing key throws JSONException, and then no request is sent.
            val req = PayReq()
            req.appId = order.getString("apiKey");

            req.partnerId = order.getString("mchId");

            req.prepayId = order.getString("orderId");

            req.nonceStr = order.getString("nonceStr");

            req.timeStamp = order.getString("timeStamp");

            req.packageValue = order.getString("package");

            req.sign = order.getString("sign");

            req.extData = "";
            // This only hands the request to WeChat; no result comes back to this method.
            api.sendReq(req);
        }

        @JavascriptInterface
        fun call(phoneNum: String) {
            Log.i("call", "wx: $phoneNum")

            callPhone(phoneNum)
        }

        @JavascriptInterface
        fun uploadUserInfo() {
            // Sets a flag in preferences, then closes the page.
            AppPrefsUtils.putInt("isalipaysure", 1);
            finish()
        }
        @JavascriptInterface
        fun cancelOrder() {
            finish()
        }
    }

    fun callPhone(phoneNum: String) {
        // Without the permission, the user either is sent to this app's settings page or gets the
        // system prompt. The number is dropped either way, so the page must call again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CALL_PHONE)) {
                Toast.makeText(this, "请授权！", Toast.LENGTH_LONG).show()
                //跳转到系统设置权限页面
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                val uri = Uri.fromParts("package", packageName, null);
                intent.data = uri;
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.CALL_PHONE),
                        MY_PERMISSIONS_REQUEST_CALL_PHONE)
            }
        } else {
            //拨号盘显示号码，由用户确认拨打
            val intent = Intent(Intent.ACTION_DIAL);
            // The number goes into the tel: URI as given, and the user confirms the call in the
            // dialer.
            val data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            startActivity(intent);
        }

    }
}
