/*
 * Declares the MVP roles for three delivery actions on one order id: sending a delivery reminder,
 * updating the shipping address, and checking whether the address may be updated. Each model
 * method adds a ResultCallback, and each view method receives a plain string result.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;

public interface RemindDeliveryContract {

    interface IRemindDeliveryModel extends IBaseModel {

        void remindDelivery(String id, ResultCallback callback);

        void updateShAddress(String id, String name, String phone, ResultCallback callback);

        void selectIsUpdateAddress(String id, ResultCallback callback);
    }
    interface IRemindDeliveryView extends IBaseView {

        void remindDelivery(String s);

        void updateShAddress(String s);

        void selectIsUpdateAddress(String s);
    }
    interface IRemindDeliveryPresenter {

        void remindDelivery(String id);

        void updateShAddress(String id, String phone, String addressId);

        void selectIsUpdateAddress(String id);
    }
}
