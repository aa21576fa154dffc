/*
 * Declares coupon queries: a user's coupons by state with paging, and the boxes available for a
 * given coupon or card, each filtered by classify. The presenter and model both offer all three
 * calls, with the model adding a ResultCallback. The view declares receivers for the coupon list
 * as CouponInfoBean and the coupon box list as BlindBoxInfoBean.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;
import com.xj.xyhe.model.entity.CouponInfoBean;

import java.util.List;

public interface MeCouponContract {

    interface IMeCouponModel extends IBaseModel{

        void getMeCouponList(String userId, String state, int page, int pageSize, ResultCallback callback);

        void getBoxByCouponList(String classify, String couponId, ResultCallback callback);

        void getBoxByCardList(String classify, String cardId, ResultCallback callback);
    }

    interface IMeCouponView extends IBaseView{

        void getMeCouponList(List<CouponInfoBean> list);

        void getBoxByCouponList(List<BlindBoxInfoBean> list);
    }

    interface IMeCouponPresenter{

        void getMeCouponList(String userId, String state, int page, int pageSize);

        void getBoxByCouponList(String classify, String couponId);

        void getBoxByCardList(String classify, String cardId);

    }
}
