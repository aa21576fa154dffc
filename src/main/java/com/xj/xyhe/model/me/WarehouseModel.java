/*
 * Handles warehouse requests. Each method builds a MeApi service from AppRequestManager and
 * subscribes the caller's callback to the chosen request. The goods and blind-box list methods
 * treat type -1 as a case that calls the endpoint without a type argument.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class WarehouseModel extends BaseModel implements WarehouseContract.IWarehouseModel {

    public static WarehouseModel newInstance() {
        return new WarehouseModel();
    }

    /**
     * With type -1 the request sends only key, pageNum and sort, leaving out both type and
     * pageSize. Any other type, e.g. 2, sends key, 2, pageNum, sort and pageSize.
     */
    @Override
    public void getWarehouseGoodsList(String key, int type, int pageNum, int sort, String pageSize, ResultCallback callback) {
        if (type == -1) {
            subscribe(AppRequestManager.getInstance().create(MeApi.class).getWarehouseGoodsList(key, pageNum, sort), callback);
        } else {
            subscribe(AppRequestManager.getInstance().create(MeApi.class).getWarehouseGoodsList(key, type, pageNum, sort, pageSize), callback);
        }
    }

    /**
     * This int-pageSize overload has no -1 check and no sort, so type is always sent as given.
     */
    @Override
    public void getWarehouseGoodsList(String key, int type, int pageNum, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).getWarehouseGoodsList(key, type, pageNum, pageSize), callback);
    }

    /**
     * Follows the same rule as the goods list. Type -1 calls the endpoint with key, sort and
     * pageNum only; otherwise type is inserted after key.
     */
    @Override
    public void getWarehouseBlindBoxList(String key, int type, int sort, int pageNum, ResultCallback callback) {
        if (type == -1) {
            subscribe(AppRequestManager.getInstance().create(MeApi.class).getWarehouseBlindBoxList(key, sort, pageNum), callback);
        } else {
            subscribe(AppRequestManager.getInstance().create(MeApi.class).getWarehouseBlindBoxList(key, type, sort, pageNum), callback);
        }
    }

    @Override
    public void getRecycleDetails(String key, String id, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).getRecycleDetails(key, id), callback);
    }

    @Override
    public void goodsRecycle(String key, String id, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).goodsRecycle(key, id), callback);
    }

    @Override
    public void deleteRecycleGoods(String key, String id, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).deleteRecycleGoods(key, id), callback);
    }
}
