package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.mall.BlueDiamondContract;
import com.xj.xyhe.model.mall.BlueDiamondModel;

import io.reactivex.disposables.Disposable;

/**
 * Requests BlueDiamondInfoBean data from BlueDiamondModel in two ways. One request is keyed by a
 * goods id and its goodsParam; the other uses a box id, an ids string, a have flag and a useCoupon
 * int. Both fill the same bean type but answer through different view methods,
 * getGoodsBlueDiamondInfo and getBoxBlueDiamondInfo, so the view knows which request a result
 * belongs to. Errors from either request share the view's onFail, which carries no sign of the
 * source. Every callback checks isAttachView() first.
 */
public class BlueDiamondPresenter extends BasePresenter<BlueDiamondContract.IBlueDiamondView> implements BlueDiamondContract.IBlueDiamondPresenter {

    private BlueDiamondModel model;

    public BlueDiamondPresenter() {
        this.model = BlueDiamondModel.newInstance();
    }

    @Override
    public void getGoodsBlueDiamondInfo(String goodsId, String goodsParam) {
        // goodsId and goodsParam are forwarded unchanged; the model decides how they are sent.
        model.getGoodsBlueDiamondInfo(goodsId, goodsParam, new ResultCallback<HttpResult<BlueDiamondInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<BlueDiamondInfoBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getGoodsBlueDiamondInfo(result.getData());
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
                setDisposable(d);
            }
        });
    }

    @Override
    public void getBoxBlueDiamondInfo(String boxId, String ids, boolean have, int useCoupon) {
        // have and useCoupon are forwarded untouched, with no range or consistency check on
        // useCoupon here.
        model.getBoxBlueDiamondInfo(boxId, ids, have, useCoupon, new ResultCallback<HttpResult<BlueDiamondInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<BlueDiamondInfoBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // Same bean type as the goods request, but delivered to
                        // getBoxBlueDiamondInfo so the view can keep the two results apart.
                        mView.getBoxBlueDiamondInfo(result.getData());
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
                // Each of the two requests hands its own Disposable to setDisposable.
                setDisposable(d);
            }
        });
    }
}
