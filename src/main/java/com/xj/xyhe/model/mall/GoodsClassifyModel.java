/*
 * Requests the classification list from MallApi with no parameters and passes the request and
 * callback to the inherited subscribe. Each call invokes create on AppRequestManager.getInstance()
 * again.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MallApi;

public class GoodsClassifyModel extends BaseModel implements GoodsClassifyContract.IGoodsClassifyModel {

    public static GoodsClassifyModel newInstance() {
        return new GoodsClassifyModel();
    }

    @Override
    public void getGoodsClassifyList(ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).getGoodsClassifyList(), resultCallback);

    }

}
