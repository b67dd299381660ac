// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing service these machines must not
// reach: payV2 always answers unpaid ("6001"), unless a test's own call set answerPaidForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Only a test sets this; then payV2 answers paid ("9000"). */
    public static volatile boolean answerPaidForTest = false;

    public PayTask(Activity activity) {
    }

    /**
     * The result map with the SDK's keys "resultStatus" and "memo".
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Ignores orderInfo and showLoading and opens no payment page, unlike the Alipay SDK.
        Map<String, String> result = new HashMap<>();
        if (answerPaidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "支付成功");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "支付未完成（支付宝替身）");
        }
        return result;
    }
}
