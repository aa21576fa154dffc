/*
 * Issues the freight lookup as a MeApi getFreightInfoV2 request, forwarding all six inputs in
 * order, and hands it with the callback to the inherited subscribe method.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class FreightModel extends BaseModel implements FreightContract.IFreightModel {

    public static FreightModel newInstance(){
        return new FreightModel();
    }


    @Override
    public void getFreightInfoV2(String lotteryId, String skuId, int num, String province, String city, String area, ResultCallback callback) {
        // num reaches the request exactly as the caller gave it, with no bounds check in this
        // class.
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .getFreightInfoV2(lotteryId, skuId, num, province, city, area), callback);
    }
}
