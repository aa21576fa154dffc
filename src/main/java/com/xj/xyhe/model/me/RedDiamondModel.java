/*
 * Requests one page of red-diamond records through the Api service, not the MeApi service its
 * sibling models use. It passes key, type and page number unchanged to subscribe along with the
 * caller's callback.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class RedDiamondModel extends BaseModel implements RedDiamondContract.IRedDiamondModel {

    public static RedDiamondModel newInstance() {
        return new RedDiamondModel();
    }

    @Override
    public void getRedDiamondRecord(String key, int type, int pageNum, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(Api.class).getRedDiamondRecord(key, type, pageNum), callback);
    }
}
