/*
 * Implements the seconds-kill model by forwarding each of its three requests to BoxApi unchanged
 * and subscribing the given callback. Instances hold no state, so newInstance can be called
 * freely.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.BoxApi;

public class SecondsKillModel extends BaseModel implements SecondsKillContract.ISecondsKillModel {


    public static SecondsKillModel newInstance() {
        return new SecondsKillModel();
    }


    @Override
    public void getSecondsKillTimeList(ResultCallback callback) {
        // The time list request takes no parameters, so every caller gets the same query.
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).getSecondsKillTimeList(), callback);
    }

    @Override
    public void getSecondsKillList(String timeId, String userIds, int pageNum, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).getSecondsKillList(timeId, userIds, pageNum, pageSize), callback);
    }

    @Override
    public void getSecondsKillDetails(String killId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).getSecondsKillDetails(killId), callback);
    }
}
