/*
 * Loads the user's coupon list and the blind boxes usable with a given coupon or card, via
 * MeCouponModel, and routes each result to the coupon view. All three requests use the same
 * callback shape. Envelope success hands getData() to a view method, envelope or transport failure
 * reaches onFail, and the Disposable goes to setDisposable. Both box lookups report to the same
 * view method, getBoxByCouponList, so the callback alone does not tell the view which lookup
 * produced a list.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;
import com.xj.xyhe.model.entity.CouponInfoBean;
import com.xj.xyhe.model.me.MeCouponContract;
import com.xj.xyhe.model.me.MeCouponModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 我的卡券Presenter
 */

public class MeCouponPresenter extends BasePresenter<MeCouponContract.IMeCouponView> implements MeCouponContract.IMeCouponPresenter{

    private MeCouponModel model = MeCouponModel.newInstance();

    @Override
    public void getMeCouponList(String userId, String status, int page, int size) {
        // userId, status, page and size are forwarded unchanged. The model decides how they are
        // sent, and paging values are not checked here.
        model.getMeCouponList(userId, status, page, size, new ResultCallback<HttpResult<List<CouponInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CouponInfoBean>> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        mView.getMeCouponList(bean.getData());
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
    public void getBoxByCouponList(String userId, String couponId) {
        // Boxes are looked up by coupon id, and a successful list arrives in the view's
        // getBoxByCouponList.
        model.getBoxByCouponList(userId, couponId, new ResultCallback<HttpResult<List<BlindBoxInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxInfoBean>> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        mView.getBoxByCouponList(bean.getData());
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
    public void getBoxByCardList(String userId, String cardId) {
        model.getBoxByCardList(userId, cardId, new ResultCallback<HttpResult<List<BlindBoxInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxInfoBean>> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        // Card-based results are delivered through the coupon-box callback. A view
                        // that must tell the two apart has to track which request it last made.
                        mView.getBoxByCouponList(bean.getData());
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
