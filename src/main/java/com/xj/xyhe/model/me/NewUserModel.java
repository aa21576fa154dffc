/*
 * Runs the new-user check as a MeApi isNewUser request for the given user id and passes it, with
 * the callback, to the subscribe method inherited from BaseModel.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class NewUserModel extends BaseModel implements NewUserContract.INewUserModel {

    public static NewUserModel newInstance(){
        return new NewUserModel();
    }


    @Override
    public void isNewUser(String userId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .isNewUser(userId), callback);
    }
}
