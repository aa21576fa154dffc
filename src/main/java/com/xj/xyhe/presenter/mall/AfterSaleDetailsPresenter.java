/*
 * Sends two order identifiers to AfterSaleDetailsModel via uploadOrderNo and reports the String
 * that comes back to the attached IAfterSaleDetailsView. The answer is dropped if isAttachView()
 * is false. Otherwise the data of a successful HttpResult goes to the view's uploadOrderNo, and
 * anything else goes to its onFail.
 */
package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.mall.AfterSaleDetailsContract;
import com.xj.xyhe.model.mall.AfterSaleDetailsModel;

import io.reactivex.disposables.Disposable;

/**
 * 售后详情管理类
 *
 */
public class AfterSaleDetailsPresenter extends BasePresenter<AfterSaleDetailsContract.IAfterSaleDetailsView> implements AfterSaleDetailsContract.IAfterSaleDetailsPresenter {

    private AfterSaleDetailsModel model;

    public AfterSaleDetailsPresenter() {
        this.model = AfterSaleDetailsModel.newInstance();
    }

    @Override
    public void uploadOrderNo(String orderNumber, String orderNo) {
        // orderNumber and orderNo are passed in this order; both are Strings, so swapping them at
        // a call site still compiles.
        model.uploadOrderNo(orderNumber, orderNo,  new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.uploadOrderNo(result.getData());
                    } else {
                        // A reply with isSuccess() false is treated like a failed call: only its
                        // status and message reach the view.
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isAttachView()) {
                    mView.onFail(code, errorMsg);
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }
}
