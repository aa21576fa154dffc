/*
 * Loads the GoodsClassifyBean list from GoodsClassifyModel, with no arguments and no paging, and
 * passes it to the attached IGoodsClassifyView. The callback ignores answers once isAttachView()
 * is false. It delivers the data of a successful HttpResult to getGoodsClassifyList. A failed
 * result's status and message, or a callback failure, go to onFail.
 */
package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.GoodsClassifyBean;
import com.xj.xyhe.model.mall.GoodsClassifyContract;
import com.xj.xyhe.model.mall.GoodsClassifyModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsClassifyPresenter extends BasePresenter<GoodsClassifyContract.IGoodsClassifyView> implements GoodsClassifyContract.IGoodsClassifyPresenter {

    private GoodsClassifyModel model;

    public GoodsClassifyPresenter() {
        this.model = GoodsClassifyModel.newInstance();
    }

    @Override
    public void getGoodsClassifyList() {
        model.getGoodsClassifyList(new ResultCallback<HttpResult<List<GoodsClassifyBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<GoodsClassifyBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // The list is passed on as returned, without a null or empty check here.
                        mView.getGoodsClassifyList(result.getData());
                    } else {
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
                // Hands the request's Disposable to BasePresenter.
                setDisposable(d);
            }
        });
    }
}
