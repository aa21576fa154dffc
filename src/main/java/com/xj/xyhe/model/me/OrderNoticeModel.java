/*
 * Fetches order-notice info by building a MeApi service from the shared AppRequestManager. It then
 * hands that request and the caller's callback to BaseModel.subscribe.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class OrderNoticeModel extends BaseModel implements OrderNoticeContract.IOrderNoticeModel {

    public static OrderNoticeModel newInstance() {
        return new OrderNoticeModel();
    }

    @Override
    public void getOrderNoticeInfo(ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).getOrderNoticeInfo(), callback);
    }
}
