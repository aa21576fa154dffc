/*
 * Fetches agreement information by building the request from Api rather than MeApi and passing it,
 * with the callback, to the inherited subscribe method; no user id or other input is sent.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class AgreementModel extends BaseModel implements AgreementContract.IAgreementModel {

    public static AgreementModel newInstance(){
        return new AgreementModel();
    }


    @Override
    public void getAgreementInfo(ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(Api.class)
                .getAgreementInfo(), callback);
    }
}
