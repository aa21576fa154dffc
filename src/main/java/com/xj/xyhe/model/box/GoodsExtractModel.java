/*
 * Implements the goods extraction model by turning each call into a BoxApi request and handing it,
 * with the caller's callback, to the inherited subscribe method. It holds no fields, and arguments
 * reach the API in the order they were received.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.BoxApi;

public class GoodsExtractModel extends BaseModel implements GoodsExtractContract.IGoodsExtractModel {

    /**
     * Returns a new instance on every call rather than a shared one.
     */
    public static GoodsExtractModel newInstance() {
        return new GoodsExtractModel();
    }

    @Override
    public void goodsExtractDetails(String orderId, String userId, ResultCallback callback) {
        // Obtains the API proxy from the request manager on each call instead of caching it in a
        // field.
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).goodsExtractDetails(orderId, userId), callback);
    }

    @Override
    public void submitGoodsExtract(String orderId, String code, String address, String userId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).submitGoodsExtract(orderId, code, address, userId), callback);
    }

    @Override
    public void getBoxRecommendedList(String userId, String userIds, int pageNum, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).getBoxRecommendedList(userId, userIds, pageNum, pageSize), callback);
    }
}
