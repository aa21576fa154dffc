/*
 * Groups four order operations for the three roles: a paged order list filtered by status, order
 * details, cancellation and confirming receipt, the last three keyed by order id. The model takes
 * each call with a ResultCallback, and the presenter takes the same arguments without the
 * callback. The view receives an OrderBean list, an OrderDetailsBean list, or a String result for
 * cancel and confirm.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.OrderBean;
import com.xj.xyhe.model.entity.OrderDetailsBean;

import java.util.List;

public interface OrderContract {

    interface IOrderModel extends IBaseModel {

        void getOrderList(String userId, int status, int page, int pageSize, ResultCallback callback);

        void getOrderDetails(String orderId, ResultCallback callback);

        void cancelOrder(String orderId, ResultCallback callback);

        void confirmReceiptOrder(String orderId, ResultCallback callback);
    }

    interface IOrderView extends IBaseView {

        void getOrderList(List<OrderBean> list);

        void getOrderDetails(List<OrderDetailsBean> list);

        void cancelOrder(String result);

        void confirmReceiptOrder(String result);
    }

    interface IOrderPresenter {

        void getOrderList(String userId, int status, int page, int pageSize);

        void getOrderDetails(String orderId);

        void cancelOrder(String orderId);

        void confirmReceiptOrder(String orderId);
    }
}
