/*
 * Fetches member records through MemberApi's getVipRecordList and hands the request, with the
 * callback, to the inherited subscribe method. It is the only model in this package that builds
 * its request from MemberApi.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MemberApi;

public class MemberRecordModel extends BaseModel implements MemberRecordContract.IMemberRecordModel {

    public static MemberRecordModel newInstance(){
        return new MemberRecordModel();
    }

    @Override
    public void getMemberRecordList(String userId, int page, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MemberApi.class)
                .getVipRecordList(userId, page, pageSize), callback);
    }
}
