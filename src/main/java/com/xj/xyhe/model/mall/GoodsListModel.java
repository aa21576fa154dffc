/*
 * Maps each goods-list query onto its own MallApi call and hands the request with the caller's
 * callback to the inherited subscribe. The three methods differ only in which endpoint and which
 * arguments they use.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MallApi;

public class GoodsListModel extends BaseModel implements GoodsListContract.IGoodsListModel {

    public static GoodsListModel newInstance() {
        return new GoodsListModel();
    }

    @Override
    public void getGoodsList(String classifyId, String content, int page, int size, String id, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).getGoodsList(classifyId, content, page, size, id),
                resultCallback);

    }

    @Override
    public void getGoodsList(int page, int size, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).getGoodsList(page, size), resultCallback);

    }

    @Override
    public void getClassifyGoodsList(int id, String type, int classifyId, int page, int size, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).getClassifyGoodsList(id, type, classifyId, page, size), resultCallback);

    }
}
