/*
 * Serves the box payment screen with two independent requests to BoxPayModel: the pay details for
 * one box and a paged list of recommended boxes. Each request gets an anonymous ResultCallback
 * that sends a successful payload to its own view method and sends either failure kind to
 * mView.onFail. Neither call reads state the other writes; they share only the model and the view.
 * Results are dropped while isAttachView() is false, and each Disposable is passed to
 * setDisposable.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.BoxPayContract;
import com.xj.xyhe.model.box.BoxPayModel;
import com.xj.xyhe.model.entity.BoxPayDetailsBean;
import com.xj.xyhe.model.entity.BoxRecommendedBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BoxPayPresenter extends BasePresenter<BoxPayContract.IBoxPayView>
        implements BoxPayContract.IBoxPayPresenter {

    private BoxPayModel model = BoxPayModel.newInstance();

    @Override
    public void getBoxPayDetails(String token, String boxId, int pageNo, int types) {

        // token, boxId, pageNo and types are forwarded in that order, and the reply's
        // BoxPayDetailsBean goes to mView.getBoxPayDetails as is.
        model.getBoxPayDetails(token, boxId, pageNo, types, new ResultCallback<HttpResult<BoxPayDetailsBean>>() {
            @Override
            public void onSuccess(HttpResult<BoxPayDetailsBean> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getBoxPayDetails(data.getData());
                    } else {
                        mView.onFail(data.getStatus(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (isAttachView()) {
                    mView.onFail(code, error);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void getBoxRecommendedList(String keyword, String boxId, int category, int page) {

        // Takes no token, unlike getBoxPayDetails; keyword, boxId, category and page are forwarded
        // in that order without checks.
        model.getBoxRecommendedList(keyword, boxId, category, page, new ResultCallback<HttpResult<List<BoxRecommendedBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BoxRecommendedBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getBoxRecommendedList(data.getData());
                    } else {
                        mView.onFail(data.getStatus(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (isAttachView()) {
                    mView.onFail(code, error);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
