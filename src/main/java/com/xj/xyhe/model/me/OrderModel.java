/*
 * Sends order operations as MeApi requests and passes each, with its callback, to the inherited
 * subscribe method. Only getOrderList branches, choosing between two MeApi overloads by status.
 * The other three methods forward the order id directly.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.MeApi;

public class OrderModel extends BaseModel implements OrderContract.IOrderModel {

    public static OrderModel newInstance(){
        return new OrderModel();
    }


    @Override
    public void getOrderList(String userId,int status, int page, int pageSize, ResultCallback callback) {
        // status 0 means all orders, so no status filter is sent
        if(status==0){
            subscribe(AppRequestManager.getInstance().create(MeApi.class)
                    .getOrderList(userId, page, pageSize), callback);

        }else{
            // Any non-zero status takes this branch and is sent as the filter, negative values
            // included. For example, status 3 sends getOrderList(userId, 3, page, pageSize).
            subscribe(AppRequestManager.getInstance().create(MeApi.class)
                    .getOrderList(userId, status, page, pageSize), callback);
        }
    }

    @Override
    public void getOrderDetails(String orderId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .getOrderDetails(orderId), callback);
    }

    @Override
    public void cancelOrder(String orderId, ResultCallback callback) {
        // Cancelling and confirming receipt send nothing but the order id; the outcome reaches the
        // caller only through the callback.
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .cancelOrder(orderId), callback);
    }

    @Override
    public void confirmReceiptOrder(String orderId, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance().create(MeApi.class)
                .confirmReceiptOrder(orderId), callback);
    }
}
