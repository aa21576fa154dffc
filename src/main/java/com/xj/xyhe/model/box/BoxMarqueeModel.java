/*
 * Model for the marquee: getBoxBuyRecordList subscribes Api.getBoxBuyRecordList with the callback.
 * It takes no parameters and keeps no state.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class BoxMarqueeModel extends BaseModel implements BoxMarqueeContract.IBoxMarqueeModel {

    public static BoxMarqueeModel newInstance() {
        return new BoxMarqueeModel();
    }

    /**
     * 首页跑马灯
     */
    @Override
    public void getBoxBuyRecordList(ResultCallback resultCallback) {

        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.getBoxBuyRecordList(), resultCallback);
    }
}
