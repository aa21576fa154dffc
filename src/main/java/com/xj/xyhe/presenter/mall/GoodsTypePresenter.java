/*
 * Fetches the list of mall goods types through GoodsTypeModel and passes the outcome to the
 * attached view. getGoodsTypeList starts the request. Its callback either hands the list to the
 * view's getGoodsTypeList or sends any failure to the view's onFail.
 */
package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.MallGoodsTypeBean;
import com.xj.xyhe.model.mall.GoodsTypeContract;
import com.xj.xyhe.model.mall.GoodsTypeModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsTypePresenter extends BasePresenter<GoodsTypeContract.IGoodsTypeView> implements GoodsTypeContract.IGoodsTypePresenter {

    private GoodsTypeModel model;

    public GoodsTypePresenter() {
        // The model is taken from its static factory once and never reassigned, so every request
        // this presenter makes goes through the same model object.
        model=GoodsTypeModel.newInstance();
    }

    @Override
    public void getGoodsTypeList() {
        model.getGoodsTypeList(new ResultCallback<HttpResult<List<MallGoodsTypeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<MallGoodsTypeBean>> result) {
                // A response that arrives after the view has gone is dropped, because mView is
                // only used while isAttachView reports true.
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getGoodsTypeList(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAttachView()) {
                    mView.onFail(code, message);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
