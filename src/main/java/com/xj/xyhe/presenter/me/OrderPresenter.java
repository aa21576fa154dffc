/*
 * Drives the order screens through OrderModel: listing orders by type with paging, loading one
 * order's details, cancelling, and confirming receipt. All four requests share one callback
 * pattern. A successful envelope passes getData() to the matching view method, a rejected envelope
 * or transport failure reaches onFail, and each Disposable is handed to setDisposable. The
 * presenter never reloads the list after cancelOrder or confirmReceiptOrder, so any refresh is up
 * to the view.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.OrderBean;
import com.xj.xyhe.model.entity.OrderDetailsBean;
import com.xj.xyhe.model.me.OrderContract;
import com.xj.xyhe.model.me.OrderModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 订单Presenter
 */

public class OrderPresenter extends BasePresenter<OrderContract.IOrderView> implements OrderContract.IOrderPresenter{

    private OrderModel model = OrderModel.newInstance();

    @Override
    public void getOrderList(String userId, int type, int page, int size) {
        model.getOrderList(userId, type, page, size, new ResultCallback<HttpResult<List<OrderBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<OrderBean>> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        mView.getOrderList(bean.getData());
                    } else {
                        mView.onFail(bean.getStatus(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, final String msg) {
                if (isAttachView())
                    mView.onFail(code, msg);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void getOrderDetails(String orderNo) {
        // Details come back as a list even though a single order number is given, and the whole
        // list is passed to the view.
        model.getOrderDetails(orderNo, new ResultCallback<HttpResult<List<OrderDetailsBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<OrderDetailsBean>> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        mView.getOrderDetails(bean.getData());
                    } else {
                        mView.onFail(bean.getStatus(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, final String msg) {
                // Transport failures from all four order requests land in the same onFail. The
                // callback alone does not tell the view which action failed.
                if (isAttachView())
                    mView.onFail(code, msg);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void cancelOrder(String orderNo) {
        // Cancelling returns a String payload, which the view receives as getData(). The presenter
        // does not touch any order list it may hold.
        model.cancelOrder(orderNo, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        mView.cancelOrder(bean.getData());
                    } else {
                        mView.onFail(bean.getStatus(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, final String msg) {
                if (isAttachView())
                    mView.onFail(code, msg);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void confirmReceiptOrder(String orderNo) {
        model.confirmReceiptOrder(orderNo, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        // Confirming receipt works like cancellation: the String payload goes to
                        // confirmReceiptOrder, and a rejected response goes to onFail with the
                        // server status.
                        mView.confirmReceiptOrder(bean.getData());
                    } else {
                        mView.onFail(bean.getStatus(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, final String msg) {
                if (isAttachView())
                    mView.onFail(code, msg);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
