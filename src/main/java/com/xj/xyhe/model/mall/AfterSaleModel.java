/*
 * Submits an after-sale application through MallApi and passes the outcome to the caller's
 * callback by way of subscribe.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MallApi;

public class AfterSaleModel extends BaseModel implements AfterSaleContract.IAfterSaleModel {

    public static AfterSaleModel newInstance() {
        return new AfterSaleModel();
    }

    @Override
    public void applyAfterSale(String id, int afterSaleType, int afterSaleNum, String reason, String description, String img1, String img2, String img3, String address, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).applyAfterSale(id, afterSaleType, afterSaleNum, reason,
                description, img1, img2, img3, address), resultCallback);
    }

}
