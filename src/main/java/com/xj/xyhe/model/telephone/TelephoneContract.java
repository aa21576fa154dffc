/*
 * Declares the model, view and presenter roles for a phone recharge and for a paged record list
 * looked up by phone number. The presenter mirrors the model without the callback. After a
 * recharge the view gets an order id with an int payType, and for a page it gets a list of
 * TelephoneRecordBean.
 */
package com.xj.xyhe.model.telephone;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.TelephoneRecordBean;

import java.util.List;

public interface TelephoneContract {
    interface ITelephoneModel extends IBaseModel {
        /**
         * 电话费充值
         * @param phone
         * @param price
         * @param finance
         * @param platform
         */
        void telephoneRecharge(String phone, String price, String finance, String platform, ResultCallback callback);

        void getTelephoneRecordList(String phone, int page, int pageSize, ResultCallback callback);
    }
    interface ITelephoneView extends IBaseView {


        void telephoneRecharge(String orderId, int payType);

        void getTelephoneRecordList(List<TelephoneRecordBean> recordBeans);
    }

    interface ITelephonePresenter {
        void telephoneRecharge(String phone, String price, String finance, String platform);

        void getTelephoneRecordList(String phone, int page, int pageSize);
    }

}
