/*
 * Requests the goods type list from MallApi without parameters and passes it to the inherited
 * subscribe together with the caller's callback.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MallApi;

public class GoodsTypeModel extends BaseModel implements GoodsTypeContract.IGoodsTypeModel {

    /**
     * Creates a new model with no fields on each call.
     */
    public static GoodsTypeModel newInstance() {
        return new GoodsTypeModel();
    }

    @Override
    public void getGoodsTypeList(ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).getGoodsTypeList(), resultCallback);

    }

}
