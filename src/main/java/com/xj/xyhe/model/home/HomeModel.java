/*
 * Implements the home model by turning each call into a request on the Api service, then handing
 * that request and the caller's callback to the inherited subscribe. The class holds no state of
 * its own.
 */
package com.xj.xyhe.model.home;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class HomeModel extends BaseModel implements HomeContract.IHomeModel {

    /**
     * Returns a new instance on every call; nothing is cached or shared here.
     */
    public static HomeModel newInstance() {
        return new HomeModel();
    }

    @Override
    public void getBlindBoxList(int page, int size, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(Api.class).getBlindBoxList(page, size), resultCallback);

    }

    @Override
    public void getHomeNewUserZxBoxList(String type, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(Api.class).getHomeNewUserZxBoxList(type), resultCallback);

    }

}
