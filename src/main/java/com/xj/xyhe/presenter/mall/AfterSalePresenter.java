/*
 * Submits an after-sale application through AfterSaleModel.applyAfterSale and reports the String
 * result to the attached IAfterSaleView. The nine form fields are forwarded as given. The
 * presenter performs no checks on counts, phone or address values. Results reach the view only
 * while isAttachView() holds, and failures of either kind go to onFail.
 */
package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.mall.AfterSaleContract;
import com.xj.xyhe.model.mall.AfterSaleModel;

import io.reactivex.disposables.Disposable;

/**
 * 售后申请管理类
 *
 */
public class AfterSalePresenter extends BasePresenter<AfterSaleContract.IAfterSaleView> implements AfterSaleContract.IAfterSalePresenter {

    private AfterSaleModel model;

    public AfterSalePresenter() {
        this.model = AfterSaleModel.newInstance();
    }

    @Override
    public void applyAfterSale(String orderNumber, int afterSaleType, int returnCount, String returnCause, String cause, String consignee,  String userPhone, String returnAddress, String returnRemarks) {
        // Argument order matters: returnCause, cause, consignee, userPhone, returnAddress and
        // returnRemarks are adjacent Strings, so a misordered call still compiles and sends fields
        // to the wrong places.
        model.applyAfterSale(orderNumber, afterSaleType, returnCount, returnCause, cause, consignee, userPhone, returnAddress, returnRemarks, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.applyAfterSale(result.getData());
                    } else {
                        // A rejected application surfaces only as status and message;
                        // applyAfterSale on the view is called only for a successful result.
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code,String errorMsg) {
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
