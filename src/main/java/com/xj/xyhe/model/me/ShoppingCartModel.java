/*
 * Handles cart requests. Each method sends its arguments through a MeApi service and delivers the
 * response to the caller's callback via subscribe.
 */
package com.xj.xyhe.model.me;

import android.text.TextUtils;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class ShoppingCartModel extends BaseModel implements ShoppingCartContract.IShoppingCartModel {

    public static ShoppingCartModel newInstance() {
        return new ShoppingCartModel();
    }

    @Override
    public void getShoppingCartList(String key, int pageNum, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).getShoppingCartList(key, pageNum, pageSize), callback);
    }

    @Override
    public void updateShoppingCartNum(String id, int num, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).updateShoppingCartNum(id, num), callback);
    }

    /**
     * Two request forms exist, and TextUtils.isEmpty treats null and "" the same. A missing skuID,
     * e.g. "", sends deleteShoppingCartGoods(type, id). A non-empty skuID sends
     * deleteShoppingCartGoods(type, id, skuID).
     */
    @Override
    public void deleteShoppingCartGoods(int type, String id, String skuID, ResultCallback callback) {
        if (TextUtils.isEmpty(skuID)) {
            subscribe(AppRequestManager.getInstance().create(MeApi.class).deleteShoppingCartGoods(type, id), callback);
        } else {
            subscribe(AppRequestManager.getInstance().create(MeApi.class).deleteShoppingCartGoods(type, id, skuID), callback);
        }
    }
}
