// Stands in for com.alipay.sdk.app.PayTask of the Alipay SDK (alipaysdk-android 15.8.40), whose
// classes can't even be loaded under Robolectric. Alipay is a billing service: with no Alipay app
// and no network here a payment can't be made, so payV2 answers unpaid (resultStatus 4000, the
// order not paid). Only a test's own call to answerNextPayWith may give one other answer, once.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextAnswer;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus that the next payV2 call answers (then unpaid again). */
    public static synchronized void answerNextPayWith(String resultStatus) {
        nextAnswer = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextAnswer == null ? "4000" : nextAnswer;
            nextAnswer = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", status.equals("4000") ? "订单支付失败" : "");
        return result;
    }
}
