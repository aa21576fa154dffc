/*
 * Sends the blue diamond record query as a MeApi request, passing user id, page and page size
 * unchanged, and hands it with the callback to the inherited subscribe method.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class BlueDiamondRecordModel extends BaseModel implements BlueDiamondRecordContract.IBlueDiamondRecordModel {

    /**
     * Returns a fresh model on every call.
     */
    public static BlueDiamondRecordModel newInstance(){
        return new BlueDiamondRecordModel();
    }

    @Override
    public void getBlueDiamondRecord(String userId,int page, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .getBlueDiamondRecord(userId, page, pageSize), callback);
    }
}
