/*
 * Loads user info by passing wxUserId to MeApi.getUserInfo. The request and the caller's callback
 * are then handed to BaseModel.subscribe.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class UserInfoModel extends BaseModel implements UserInfoContract.IUserInfoModel {

    public static UserInfoModel newInstance() {
        return new UserInfoModel();
    }

    @Override
    public void getUserInfo(String wxUserId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).getUserInfo(wxUserId), callback);
    }
}
