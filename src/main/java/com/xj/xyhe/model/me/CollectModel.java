/*
 * Forwards both collect operations to MeApi with their arguments in unchanged order, and lets the
 * inherited subscribe method deliver the response to the caller's callback; the class keeps no
 * fields between calls.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class CollectModel extends BaseModel implements CollectContract.ICollectModel {

    public static CollectModel newInstance(){
        return new CollectModel();
    }


    @Override
    public void updateCollectStatus(int status, String userId, String goodsId, ResultCallback callback) {
        // status is sent exactly as given; this class does not check it against any set of allowed
        // values.
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .updateCollectStatus(status, userId, goodsId), callback);
    }

    @Override
    public void getCollectList(int classify, String userId, int page, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .getCollectList(classify, userId, page, pageSize), callback);
    }
}
