/*
 * Loads share records: getBoxShareRecord builds a BoxApi proxy and subscribes the paged request
 * for one user with the callback.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.BoxApi;

public class BoxShareRecordModel extends BaseModel implements BoxShareRecordContract.IBoxShareModel {

    public static BoxShareRecordModel newInstance() {
        return new BoxShareRecordModel();
    }

    @Override
    public void getBoxShareRecord(String userId, int page, int pageSize, ResultCallback resultCallback) {
        BoxApi api = AppRequestManager.getInstance().create(BoxApi.class);
        // Arguments are forwarded unchanged; the caller tracks which page comes next.
        subscribe(api.getBoxShareRecord(userId, page, pageSize), resultCallback);
    }
}
