/*
 * Sends each card operation as a request built from CouponApi rather than MeApi and gives it, with
 * the caller's callback, to the inherited subscribe method. Each method maps onto the CouponApi
 * method of the same name with its arguments in the same order, and no state is shared between
 * them.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.CouponApi;

public class MeCardModel extends BaseModel implements MeCardContract.IMeCardModel {

    public static MeCardModel newInstance(){
        return new MeCardModel();
    }

    @Override
    public void getMeCardInfoList(String state, int page, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(CouponApi.class)
                .getMeCardInfoList(state, page, pageSize), callback);
    }

    @Override
    public void getUserBoxCardList(String classify, String boxid, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(CouponApi.class)
                .getUserBoxCardList(classify, boxid), callback);
    }

    @Override
    public void useCard(String userId, String cardId, ResultCallback callback) {
        // Only user id and card id are parameters here, so the presenter-side isAddress flag never
        // reaches the request.
        subscribe(AppRequestManager.getInstance().create(CouponApi.class)
                .useCard(userId, cardId), callback);
    }
}
