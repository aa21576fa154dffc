/*
 * Requests the blind box category list: getBlindBoxTypeList takes no filters, builds an Api proxy
 * and subscribes its request with the callback.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class BlindBoxTypeModel extends BaseModel implements IBlindBoxTypeContract.IBlindBoxTypeModel {

    public static BlindBoxTypeModel newInstance() {
        return new BlindBoxTypeModel();
    }

    /**
     *  盲盒分类列表
     */
    @Override
    public void getBlindBoxTypeList(ResultCallback resultCallback) {
        // A fresh proxy is built on each call; results are not cached here.
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.getBlindBoxTypeList(), resultCallback);
    }
}
