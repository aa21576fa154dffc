/*
 * Handles checkout requests. Every method builds a MeApi service from AppRequestManager and passes
 * one request to subscribe, which reports to the supplied callback.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class SubmitOrderModel extends BaseModel implements SubmitOrderContract.ISubmitOrderModel {

    public static SubmitOrderModel newInstance() {
        return new SubmitOrderModel();
    }

    @Override
    public void submitOrder(String orderId, String addressId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).submitOrder(orderId, addressId), callback);
    }

    /**
     * True isOpenPremierGoods routes to getMemberFreightInfo and false routes to getFreightInfo.
     * Both receive the same id, addressId and num, so the flag is the only thing that switches the
     * endpoint.
     */
    @Override
    public void getFreightInfo(String id, String addressId, int num, boolean isOpenPremierGoods, ResultCallback callback) {
        if (isOpenPremierGoods) {
            subscribe(AppRequestManager.getInstance().create(MeApi.class).getMemberFreightInfo(id, addressId, num), callback);
        } else {
            subscribe(AppRequestManager.getInstance().create(MeApi.class).getFreightInfo(id, addressId, num), callback);
        }
    }

    /**
     * All five purchase values, including extra and couponId, go to goodsNewBuy in the order they
     * arrive.
     */
    @Override
    public void goodsNewBuy(String id, String skuID, String extra, String couponId, int num, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).goodsNewBuy(id, skuID, extra, couponId, num), callback);
    }

    /**
     * orderId and payType are sent unchanged, and the payment response reaches the callback like
     * any other request.
     */
    @Override
    public void goPay(String orderId, String payType, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).goPay(orderId, payType), callback);
    }

    @Override
    public void goodsHZDH(String id, String skuID, String addressId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).goodsHZDH(id, skuID, addressId), callback);
    }
}
