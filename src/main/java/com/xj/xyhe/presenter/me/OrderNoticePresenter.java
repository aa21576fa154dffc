/*
 * Fetches order notice content through OrderNoticeModel. The request takes no arguments, so every
 * call asks for the same notice. The result goes to getOrderNoticeInfo on the view when the
 * envelope succeeds and to onFail otherwise, and transport errors also end in onFail.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.OrderNoticeBean;
import com.xj.xyhe.model.me.OrderNoticeContract;
import com.xj.xyhe.model.me.OrderNoticeModel;

import io.reactivex.disposables.Disposable;

/**
 * 订单须知Presenter
 */

public class OrderNoticePresenter extends BasePresenter<OrderNoticeContract.IOrderNoticeView> implements OrderNoticeContract.IOrderNoticePresenter{

    private OrderNoticeModel model = OrderNoticeModel.newInstance();

    @Override
    public void getOrderNoticeInfo() {
        model.getOrderNoticeInfo(new ResultCallback<HttpResult<OrderNoticeBean>>() {
            @Override
            public void onSuccess(HttpResult<OrderNoticeBean> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        mView.getOrderNoticeInfo(bean.getData());
                    } else {
                        mView.onFail(bean.getStatus(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, final String msg) {
                // Nothing happens when no view is attached, so a failure that arrives after the
                // view is gone is dropped without any report.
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
