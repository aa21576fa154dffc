/*
 * Sends refund requests: boxRefund builds a PayApi proxy, not Api, and subscribes the refund
 * request for the order id with the callback. It holds no state.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.PayApi;

public class BoxRefundModel extends BaseModel implements BoxRefundContract.IBoxRefundModel {

    public static BoxRefundModel newInstance() {
        return new BoxRefundModel();
    }

    /**
     * 退款
     */
    @Override
    public void boxRefund(String orderId, ResultCallback resultCallback) {

        PayApi api = AppRequestManager.getInstance().create(PayApi.class);
        subscribe(api.boxRefund(orderId), resultCallback);
    }
}
