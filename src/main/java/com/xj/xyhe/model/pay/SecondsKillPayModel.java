/*
 * Implements ISecondsKillModel by sending its five arguments unchanged to PayApi.secondsKillPay,
 * without an app version name. The request and callback are then handed to the inherited
 * subscribe.
 */
package com.xj.xyhe.model.pay;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.PayApi;

public class SecondsKillPayModel extends BaseModel implements SecondsKillPayContract.ISecondsKillModel {
    /**
     * Creates a new model on every call.
     */
    public static SecondsKillPayModel newInstance() {
        return new SecondsKillPayModel();
    }

    @Override
    public void secondsKillPay(String secondId, String goodsId, String addressId, int num, String payType, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance()
                .create(PayApi.class)
                .secondsKillPay(secondId, goodsId, addressId, num, payType), callback);
    }
}
