/*
 * Implements the winning records model by sending the page number and pageList straight to the
 * matching BoxApi request, with the callback handed to subscribe.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.BoxApi;

public class WinningModel extends BaseModel implements WinningContract.IWinningModel {

    public static WinningModel newInstance() {
        return new WinningModel();
    }

    @Override
    public void getTodayWinningRecord(int pageNum, int pageList, ResultCallback callback) {
        // Today's and historical records use separate BoxApi requests with identical parameters.
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).getTodayWinningRecord(pageNum, pageList), callback);
    }

    @Override
    public void getHistoryWinningRecord(int pageNum, int pageList, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).getHistoryWinningRecord(pageNum, pageList), callback);
    }
}
