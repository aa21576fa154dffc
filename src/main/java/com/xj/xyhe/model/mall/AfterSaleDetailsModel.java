/*
 * Sends the order-number upload through the MallApi service and lets the inherited subscribe
 * deliver the outcome to the callback.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MallApi;

public class AfterSaleDetailsModel extends BaseModel implements AfterSaleDetailsContract.IAfterSaleDetailsModel {

    public static AfterSaleDetailsModel newInstance() {
        return new AfterSaleDetailsModel();
    }

    /**
     * orderId and orderNo are forwarded unchanged and in the same order, and the method itself
     * returns nothing.
     */
    @Override
    public void uploadOrderNo(String orderId, String orderNo, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).uploadOrderNo(orderId, orderNo), resultCallback);

    }

}
