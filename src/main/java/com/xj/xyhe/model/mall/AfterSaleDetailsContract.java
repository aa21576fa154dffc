/*
 * Defines how an order number is attached to an after-sale order. The presenter takes the order id
 * and the number, the model sends both with a callback, and the view receives a String result.
 */
package com.xj.xyhe.model.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;

public interface AfterSaleDetailsContract {

    interface IAfterSaleDetailsView extends IBaseView {

        void uploadOrderNo(String result);

    }

    interface IAfterSaleDetailsPresenter {

        void uploadOrderNo(String orderId, String orderNo);

    }

    interface IAfterSaleDetailsModel extends IBaseModel {

        void uploadOrderNo(String orderId, String orderNo, ResultCallback resultCallback);

    }

}
