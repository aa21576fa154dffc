/*
 * Implements ITelephoneModel by forwarding each call's arguments unchanged to TelephoneApi, taken
 * from the shared AppRequestManager. The resulting request and the callback go to the inherited
 * subscribe. No app version name is sent and no state is kept.
 */
package com.xj.xyhe.model.telephone;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.TelephoneApi;

public class TelephoneModel extends BaseModel implements TelephoneContract.ITelephoneModel {
    public static TelephoneModel newInstance() {
        return new TelephoneModel();
    }

    @Override
    public void telephoneRecharge(String phone, String price, String finance, String platform, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance()
                .create(TelephoneApi.class)
                .telephoneRecharge(phone, price, finance, platform), callback);
    }

    @Override
    public void getTelephoneRecordList(String phone, int page, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance()
                .create(TelephoneApi.class)
                .getTelephoneRecordList(phone, page, pageSize), callback);
    }
}
