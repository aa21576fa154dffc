/*
 * Backs a zero goods screen with two requests through ZeroGoodsModel: getZeroGoodsList loads one
 * page of goods, and zeroGoodsZh submits five string values and reports the string the server
 * returns. The two calls are independent and neither reads state from the other. Both report
 * errors to the same onFail on the view, so onFail alone does not tell the view which request
 * failed.
 */
package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.mall.ZeroGoodsContract;
import com.xj.xyhe.model.mall.ZeroGoodsModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ZeroGoodsPresenter extends BasePresenter<ZeroGoodsContract.IZeroGoodsView> implements ZeroGoodsContract.IZeroGoodsPresenter {

    private ZeroGoodsModel model;

    public ZeroGoodsPresenter() {
        model=ZeroGoodsModel.newInstance();
    }

    @Override
    public void getZeroGoodsList(int page, int pageSize) {
        // page and pageSize go to the model untouched, and the presenter does not remember which
        // page was last requested.
        model.getZeroGoodsList(page, pageSize, new ResultCallback<HttpResult<List<GoodsInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<GoodsInfoBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getZeroGoodsList(result.getData());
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

    @Override
    public void zeroGoodsZh(String invité, String cheguangdianchuang, String billed, String phone, String yuyuesi) {
        // The five arguments are passed to the model in the order received, so a caller must
        // supply them in the order of the model method's parameters.
        model.zeroGoodsZh(invité, cheguangdianchuang, billed, phone, yuyuesi, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // Only the data string is handed on; the reply's status and message are
                        // not passed to the view on success.
                        mView.zeroGoodsZh(result.getData());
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
