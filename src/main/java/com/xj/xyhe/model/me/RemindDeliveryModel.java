/*
 * Handles the delivery actions. Each method creates a MeApi service from AppRequestManager and
 * passes the matching request to subscribe with the caller's callback.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class RemindDeliveryModel extends BaseModel implements RemindDeliveryContract.IRemindDeliveryModel {

    public static RemindDeliveryModel newInstance() {
        return new RemindDeliveryModel();
    }

    @Override
    public void remindDelivery(String id, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).remindDelivery(id), callback);
    }

    /**
     * The three strings are forwarded by position to MeApi.updateShAddress as id, phone and
     * addressId. Callers must supply them in exactly that order.
     */
    @Override
    public void updateShAddress(String id, String phone, String addressId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).updateShAddress(id, phone, addressId), callback);
    }

    @Override
    public void selectIsUpdateAddress(String id, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class).selectIsUpdateAddress(id), callback);
    }
}
