/*
 * Starts Alipay payments, either through the Alipay SDK on a background thread with the result
 * sent to a Handler, or by opening an alipays: link in the Alipay app.
 */
package com.xj.xyhe.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.cjj.commonlibrary.utils.LogUtils;

import java.net.URLEncoder;
import java.util.Map;

public class PayHelper {

    public static void aliPay(Context context, String orderinfo, Handler mhandler){
        // payV2 blocks, so it runs off the main thread; the context must be an Activity or the
        // cast throws.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask((Activity) context);
            Map<String, String> result = alipay.payV2(orderinfo, true);
            LogUtils.e("msp", result.toString());

            // The result map arrives as msg.obj with what set to 1, which the handler has to
            // match.
            Message msg = new Message();
            msg.what = 1; //SDK_PAY_FLAG;
            msg.obj = result;
            mhandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static void aliPayH5(Context context,String url){

        try {
            // The page URL is encoded so it survives as a single query value; without the Alipay
            // app, startActivity throws, which is caught and printed.
            String alipayLink ="alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(url, "UTF-8");
            Uri uri = Uri.parse(alipayLink);
            Intent intentTemp = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intentTemp);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}
