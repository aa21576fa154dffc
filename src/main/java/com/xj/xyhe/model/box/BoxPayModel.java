/*
 * Implements the pay record model on BoxApi: purchase details by box and payment id with paging,
 * and a recommended list by type and content. Each call builds a BoxApi proxy and subscribes its
 * request with the callback, forwarding the arguments unchanged.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.BoxApi;

public class BoxPayModel extends BaseModel implements BoxPayContract.IBoxPayModel {

    public static BoxPayModel newInstance() {
        return new BoxPayModel();
    }

    @Override
    public void getBoxPayDetails(String boxId, String payId, int page, int pageSize, ResultCallback resultCallback) {
        BoxApi api = AppRequestManager.getInstance().create(BoxApi.class);
        subscribe(api.getBoxPayDetails(boxId, payId, page, pageSize), resultCallback);

    }

    @Override
    public void getBoxRecommendedList(String boxTypeId, String content, int page, int pageSize, ResultCallback resultCallback) {
        BoxApi api = AppRequestManager.getInstance().create(BoxApi.class);
        // page and pageSize are passed straight to the server; no paging state is kept here.
        subscribe(api.getBoxRecommendedList(boxTypeId, content, page, pageSize), resultCallback);

    }


}
