/*
 * Model for the BlindBoxLike list: each call builds an Api proxy and subscribes
 * api.getBlindBoxLikeList(boxId) with the given callback, keeping no state.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.Api;
import com.xj.xyhe.api.AppRequestManager;

public class BlindBoxLikeModel extends BaseModel implements BlindBoxLikeContract.IBlindBoxLikeModel {

    public static BlindBoxLikeModel newInstance() {
        return new BlindBoxLikeModel();
    }

    /**
     * 控制暗黑盲盒首页新品盲盒列表
     */
    @Override
    public void getBlindBoxLikeList(String boxId, ResultCallback resultCallback) {
        Api api = AppRequestManager.getInstance().create(Api.class);
        // The box id is forwarded unchanged; the callback gets the reply.
        subscribe(api.getBlindBoxLikeList(boxId), resultCallback);

    }

}
