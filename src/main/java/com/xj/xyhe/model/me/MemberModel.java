/*
 * Performs the membership check as a MeApi isMember request for the given user id and passes it,
 * with the callback, to the subscribe method inherited from BaseModel.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class MemberModel extends BaseModel implements MemberContract.IMemberModel {

    public static MemberModel newInstance(){
        return new MemberModel();
    }


    @Override
    public void isMember(String userId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .isMember(userId), callback);
    }
}
