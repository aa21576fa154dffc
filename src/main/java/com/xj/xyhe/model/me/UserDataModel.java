/*
 * Submits profile data by forwarding nickname, gender, birthday and remark, in that order, to
 * MeApi.commitUserData. The caller's callback is subscribed to the response.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class UserDataModel extends BaseModel implements UserDataContract.IUserDataModel {

    public static UserDataModel newInstance() {
        return new UserDataModel();
    }

    @Override
    public void commitUserData(String nickname, String gender, String birthday, String remark, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).commitUserData(nickname, gender, birthday, remark), callback);
    }
}
