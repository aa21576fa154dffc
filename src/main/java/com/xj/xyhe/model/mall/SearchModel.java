/*
 * Runs a goods search through MallApi, forwarding all five query values unchanged and in the order
 * received. The request and the callback go to the inherited subscribe.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MallApi;

public class SearchModel extends BaseModel implements SearchContract.ISearchModel {

    public static SearchModel newInstance() {
        return new SearchModel();
    }

    @Override
    public void searchGoodsList(String classifyId, String content, int page, int size, int type, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(MallApi.class).searchGoodsList(classifyId, content, page, size, type), resultCallback);

    }

}
