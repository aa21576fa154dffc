/*
 * Loads blind box listings: by box with content and brand filters, plain paged, by type, by
 * search, the new-user list and the three-draw list. Each method builds an Api or BoxApi proxy
 * from AppRequestManager and passes its request, with the callback, to the inherited subscribe.
 * Only getBlindBoxListByType branches, choosing between endpoints on the two interfaces.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.BoxApi;

public class BlindBoxModel extends BaseModel implements IBlindBoxContract.IBlindBoxModel {

    public static BlindBoxModel newInstance() {
        return new BlindBoxModel();
    }

    @Override
    public void getBlindBoxListInfo(String boxId, String content, String brand,int page,int pageSize, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.getBlindBoxListInfo(boxId,content,brand,page,pageSize),resultCallback);
    }


    @Override
    public void getBlindBoxListInfo(String boxId, int page, int pageSize, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.getBlindBoxListInfo(boxId,page,pageSize), resultCallback);
    }

    @Override
    public void getBlindBoxListByType(String boxId, String brand, int page, int pageSize,ResultCallback resultCallback) {
        // "-1" selects the recommended list instead of a typed list
        if(!brand.equals("-1")){
            Api api = AppRequestManager.getInstance().create(Api.class);
            subscribe(api.getBlindBoxListInfoByType(boxId, brand, page,pageSize), resultCallback);

        }else{
            BoxApi boxApi = AppRequestManager.getInstance().create(BoxApi.class);
            // On this branch the brand value is not sent; only box id and paging are.
            subscribe(boxApi.getBoxRecommendedList(boxId, page,pageSize), resultCallback);
        }


    }

    @Override
    public void getBlindBoxListBySearch(String boxId, String brand, int page, int pageSize, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        // brand is forwarded unchanged to the search endpoint.
        subscribe(api.getBlindBoxListInfoBySearch(boxId, brand, page,pageSize), resultCallback);
    }

    @Override
    public void getNewUserZxBoxList(String userId, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        subscribe(api.getNewUserZxBoxList(userId), resultCallback);
    }

    @Override
    public void getThreeTakeBoxList(String userId, int page, int pageSize, ResultCallback resultCallback) {
        // The three-draw list comes from BoxApi, not Api.
        BoxApi api = AppRequestManager.getInstance().create(BoxApi.class);
        subscribe(api.getThreeBrawBlindBoxList(userId, page,pageSize), resultCallback);
    }
}
