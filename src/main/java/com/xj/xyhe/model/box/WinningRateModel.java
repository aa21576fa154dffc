/*
 * Implements the winning-rate model with a single request that forwards the articleId and the
 * callback to subscribe.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class WinningRateModel extends BaseModel implements WinningRateContract.IWinningRateModel {

    public static WinningRateModel newInstance() {
        return new WinningRateModel();
    }

    @Override
    public void getWinningRateInfo(String articleId, ResultCallback callback) {
        // Created from Api rather than BoxApi, unlike the other box models.
        subscribe(AppRequestManager.getInstance().create(Api.class).getWinningRateInfo(articleId), callback);
    }
}
