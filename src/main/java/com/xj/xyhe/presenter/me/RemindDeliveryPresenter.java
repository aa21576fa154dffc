/*
 * Runs three order actions through RemindDeliveryModel: a delivery reminder, an address update
 * carrying pidcode and address, and a query named selectIsUpdateAddress. Each uses the same
 * envelope check. Rejected responses and transport failures go to onFail, and Disposables go to
 * setDisposable. The presenter enforces no order between the query and the update.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.me.RemindDeliveryContract;
import com.xj.xyhe.model.me.RemindDeliveryModel;

import io.reactivex.disposables.Disposable;

/**
 * 提醒发货Presenter
 */

public class RemindDeliveryPresenter extends BasePresenter<RemindDeliveryContract.IRemindDeliveryView> implements RemindDeliveryContract.IRemindDeliveryPresenter{

    private RemindDeliveryModel model = RemindDeliveryModel.newInstance();

    @Override
    public void remindDelivery(String orderNo) {
        model.remindDelivery(orderNo, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        // Unlike the other actions, success here passes the envelope's message
                        // rather than its data. The view therefore receives getMsg() text even
                        // when the call succeeded.
                        mView.remindDelivery(bean.getMsg());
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
    public void updateShAddress(String orderNo, String pidcode, String address) {
        model.updateShAddress(orderNo, pidcode, address, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        // The update returns its String data to updateShAddress. A rejected update
                        // leaves the view with onFail and the server status instead.
                        mView.updateShAddress(bean.getData());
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
    public void selectIsUpdateAddress(String orderNo) {
        model.selectIsUpdateAddress(orderNo, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        // The query's answer arrives as a String in getData(), and interpreting it
                        // is left to the view.
                        mView.selectIsUpdateAddress(bean.getData());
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
