// Stand-in for the Alipay SDK's PayTask: not the real SDK; a billing stand-in that answers unpaid.
// Written from the app's calls (VipCenterActivity). Every payment answers resultStatus "6001"
// (the user left the payment): nothing is ever paid here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers resultStatus "6001" (not paid) for any order. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // No payment page opens and orderInfo and showLoading are never read, unlike the Alipay
        // SDK, which runs its payment flow before it answers.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
