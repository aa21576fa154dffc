/*
 * Wraps the two feedback calls as MeApi requests and passes each, with its callback, to the
 * subscribe method inherited from BaseModel; the class keeps no fields of its own.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class FeedbackModel extends BaseModel implements FeedbackContract.IFeedbackModel {

    public static FeedbackModel newInstance(){
        return new FeedbackModel();
    }


    @Override
    public void commitFeedback(String userId, String phone, String content, ResultCallback callback) {
        // User id, phone and content go into the request unchanged, with no length or empty-value
        // check in this class.
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .commitFeedback(userId, phone, content), callback);
    }

    @Override
    public void getFeedbackList(String userId, int page, int pageSize, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .getFeedbackList(userId, page, pageSize), callback);
    }
}
