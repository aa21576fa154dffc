/*
 * Fetches data for a blind box detail page: the box details for a user, the box price and
 * recommended box lists. Each method gets an Api proxy from AppRequestManager and passes the
 * request, with the callback, to the inherited subscribe. The recommended-list calls use an
 * Oppo-specific endpoint when brand equals "oppo" in any letter case.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class BlindBoxDetailsModel extends BaseModel implements IBlindBoxDetailsContract.IBlindBoxDetailsModel {

    public static BlindBoxDetailsModel newInstance() {
        return new BlindBoxDetailsModel();
    }

    @Override
    public void getBoxDetails(String boxId, String userId, ResultCallback callback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.getBlindBoxDetails(boxId, userId), callback);
    }

    @Override
    public void getRecommendedBoxList(String boxId, int page, int pageSize, String brand,ResultCallback callback) {
        // Lower-casing makes "OPPO" and "Oppo" both choose the Oppo endpoint, while "vivo" or ""
        // go to the general list. A null brand throws NullPointerException before any request is
        // made.
        if (brand.toLowerCase().equals("oppo")) {
            Api api = AppRequestManager.getInstance().create(Api.class);
            subscribe(api.getRecommendedBoxOppoList(boxId, page,pageSize),callback);
        } else {
            Api api = AppRequestManager.getInstance().create(Api.class);
            subscribe(api.getRecommendedBoxList(boxId, page,pageSize),callback);
        }
    }


    @Override
    public void getRecommendedBoxList(String boxId, int page, int pageSize,int type, String brand,ResultCallback callback) {
        if(brand.toLowerCase().equals("oppo")){

            Api api = AppRequestManager.getInstance().create(Api.class);
            subscribe(api.getRecommendedBoxOppoList(boxId, page,pageSize,type),callback);
        }else {
            Api api = AppRequestManager.getInstance().create(Api.class);
            subscribe(api.getRecommendedBoxList(boxId, page,pageSize,type),callback);
        }


    }

    @Override
    public void selectBoxMoney(String boxId,ResultCallback callback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.selectBoxMoney(boxId),callback);
    }

    @Override
    public void getRecommendedBoxByType(String boxId, String type, int page, int pageSize,ResultCallback callback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.getRecommendedBoxByType(boxId, type, page, pageSize),callback);
    }
}
