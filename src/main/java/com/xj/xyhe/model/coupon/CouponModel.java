/*
 * Fetches the coupons a user can use. Each call builds a CouponApi request from the shared
 * AppRequestManager and hands it, together with the caller's callback, to the subscribe method
 * inherited from BaseModel.
 */
package com.xj.xyhe.model.coupon;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.CouponApi;

public class CouponModel extends BaseModel implements CouponContract.ICouponModel {
    /**
     * Returns a new object on every call; nothing is cached or shared between callers.
     */
    public static CouponModel newInstance() {
        return new CouponModel();
    }

    @Override
    public void getCanUseCoupon(String userId, String token, int pageIndex, int pageSize, ResultCallback callback) {
        // The API object is created again on every call, and the four arguments are passed on in
        // the order they were received.
        subscribe(AppRequestManager.getInstance().create(CouponApi.class).getUserCanUserCoupon(
                userId, token, pageIndex, pageSize), callback);
    }
}
