package com.xj.xyhe;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.xj.xyhe.server.BackendServer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Test only: Alipay answers "paid" (9000) and the backend replacement hears that the order is
 * paid, as Alipay's notice would tell a real server. Use with
 * {@code @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")}.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    @Implementation
    protected void __constructor__(Activity activity) {
    }

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String orderId = orderInfo.replaceAll(".*out_trade_no=([^&]*).*", "$1");
        BackendServer.shared().store().markPaid(orderId);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "paid");
        return result;
    }
}
