/*
 * Declares the coupon-list contract as three nested interfaces. The presenter method takes a user
 * id, token, page index and page size, the model method takes the same four values plus a
 * ResultCallback, and the view method receives the result as a list of CanUseCouponBean.
 */
package com.xj.xyhe.model.coupon;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.CanUseCouponBean;

import java.util.List;

public interface CouponContract {

    interface ICouponView extends IBaseView {
        void getCanUseCoupon(List<CanUseCouponBean> bean);
    }
    interface ICouponModel extends IBaseModel {
        void getCanUseCoupon(String userId, String token,
                             int pageIndex, int pageSize, ResultCallback callback);
    }
    interface ICouponPresenter {
        void getCanUseCoupon(String userId, String token, int pageIndex, int pageSize);
    }

}
