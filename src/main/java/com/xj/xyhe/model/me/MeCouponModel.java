/*
 * Builds each coupon query from CouponApi and passes it with the callback to the inherited
 * subscribe method, keeping no state between calls.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.CouponApi;

public class MeCouponModel extends BaseModel implements MeCouponContract.IMeCouponModel {

    public static MeCouponModel newInstance(){
        return new MeCouponModel();
    }


    @Override
    public void getMeCouponList(String userId, String state, int page, int pageSize, ResultCallback callback) {
        // getMeCouponList maps to CouponApi.getCouponList; user id, state, page and page size keep
        // their order.
        subscribe(AppRequestManager.getInstance().create(CouponApi.class)
                .getCouponList(userId, state, page, pageSize), callback);
    }

    @Override
    public void getBoxByCouponList(String classify, String couponId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(CouponApi.class)
                .getBoxByCouponList(classify, couponId), callback);
    }

    @Override
    public void getBoxByCardList(String classify, String cardId, ResultCallback callback) {
        // Same shape as the coupon box lookup, but keyed by a card id and sent through
        // getBoxByCardList.
        subscribe(AppRequestManager.getInstance().create(CouponApi.class)
                .getBoxByCardList(classify, cardId), callback);
    }
}
