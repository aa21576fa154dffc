/*
 * Backs goods details with two MallApi requests, each handed with the caller's callback to the
 * inherited subscribe.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MallApi;

public class GoodsDetailsModel extends BaseModel implements GoodsDetailsContract.IGoodsDetailsModel {

    public static GoodsDetailsModel newInstance() {
        return new GoodsDetailsModel();
    }

    @Override
    public void getGoodsDetails(String goodsId, String specId, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).getGoodsDetails(goodsId, specId), resultCallback);

    }

    @Override
    public void addShoppingCart(String goodsId, String specId, String sku, String cover, int num, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).addShoppingCart(goodsId, specId, sku, cover, num), resultCallback);
    }

}
