/*
 * Implements box opening by mapping both calls to BoxApi requests and handing them, with the
 * callback, to the inherited subscribe method.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.BoxApi;

public class OpenBoxModel extends BaseModel implements OpenBoxContract.IOpenBoxModel {

    public static OpenBoxModel newInstance() {
        return new OpenBoxModel();
    }

    @Override
    public void openBox(String code, String token, ResultCallback callback) {
        // openBox maps to the openBlindBox request and openTryBox maps to openTryBlindBox.
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).openBlindBox(code, token), callback);
    }

    @Override
    public void openTryBox(String token, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).openTryBlindBox(token), callback);
    }
}
