/*
 * Loads one page of CanUseCouponBean for a box id and a goodsIds string through CouponModel and
 * delivers the list to the attached ICouponView. pageNo and pageSize are forwarded unchanged, and
 * the presenter keeps no page state, so each page is a separate call from the view. Results are
 * delivered only while isAttachView() holds, and both an unsuccessful HttpResult and a callback
 * failure reach the view's onFail.
 */
package com.xj.xyhe.presenter.coupon;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.coupon.CouponContract;
import com.xj.xyhe.model.coupon.CouponModel;
import com.xj.xyhe.model.entity.CanUseCouponBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 优惠券模块
 *
 */
public class CouponPresenter extends BasePresenter<CouponContract.ICouponView> implements CouponContract.ICouponPresenter {

    private CouponModel model;

    public CouponPresenter() {
        this.model = CouponModel.newInstance();
    }

    @Override
    public void getCanUseCoupon(String boxId, String goodsIds, int pageNo, int pageSize) {
        model.getCanUseCoupon(boxId, goodsIds, pageNo, pageSize, new ResultCallback<HttpResult<List<CanUseCouponBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CanUseCouponBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getCanUseCoupon(result.getData());
                    } else {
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
                // Registers this request's Disposable with BasePresenter; each call to
                // getCanUseCoupon registers its own.
                setDisposable(d);
            }
        });
    }

}
