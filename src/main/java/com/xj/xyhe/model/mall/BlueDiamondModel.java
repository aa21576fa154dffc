/*
 * Fetches blue-diamond info from the Api service rather than MallApi, for either goods or boxes,
 * and passes each request with the caller's callback to the inherited subscribe.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class BlueDiamondModel extends BaseModel implements BlueDiamondContract.IBlueDiamondModel {

    public static BlueDiamondModel newInstance() {
        return new BlueDiamondModel();
    }

    @Override
    public void getGoodsBlueDiamondInfo(String goodsId, String specId, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(Api.class).getGoodsBlueDiamondInfo(goodsId, specId), resultCallback);

    }

    @Override
    public void getBoxBlueDiamondInfo(String id, String specId, boolean immutable, int place, ResultCallback resultCallback) {
        subscribe(AppRequestManager.getInstance().create(Api.class).getBoxBlueDiamondInfo(id, specId, immutable, place), resultCallback);

    }

}
