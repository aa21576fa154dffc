/*
 * Maps getLogisticsInfo onto MeApi's queryLogisticsInfo, so the model method name and the request
 * name differ, and hands the request with the callback to the inherited subscribe method.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class LogisticsInfoModel extends BaseModel implements LogisticsInfoContract.ILogisticsInfoModel {

    public static LogisticsInfoModel newInstance(){
        return new LogisticsInfoModel();
    }

    @Override
    public void getLogisticsInfo(String orderId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .queryLogisticsInfo(orderId), callback);
    }
}
