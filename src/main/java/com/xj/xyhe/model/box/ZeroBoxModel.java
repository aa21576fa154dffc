/*
 * Implements the zero-box check by forwarding userIds to the BoxApi isBuyZeroBox request and
 * subscribing the callback.
 */
package com.xj.xyhe.model.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.BoxApi;

public class ZeroBoxModel extends BaseModel implements ZeroBoxContract.IZeroBoxModel {

    public static ZeroBoxModel newInstance() {
        return new ZeroBoxModel();
    }

    @Override
    public void isBuyZeroBox(String userIds, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(BoxApi.class).isBuyZeroBox(userIds), callback);
    }
}
