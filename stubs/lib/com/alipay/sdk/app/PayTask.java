// Billing stand-in for Alipay's PayTask: never takes money; answers "cancelled" (6001) unless a test set paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paidForTest;

    public PayTask(Activity activity) {
    }

    // Tests only: nothing in the app may call this.
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Ignores orderInfo; the real payV2 opens checkout.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paidForTest ? "支付成功" : "用户取消");
        return result;
    }
}
