/*
 * Declares the model, view and presenter roles for one payment request. The presenter takes the
 * same five inputs as the model, minus the callback. The view receives the resulting order id with
 * an int payType, even though the request passes payType as a String.
 */
package com.xj.xyhe.model.pay;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;

public interface SecondsKillPayContract {

    interface ISecondsKillModel extends IBaseModel {

        /**
         * 支付秒杀商品订单
         * @param secondId
         * @param goodsId
         * @param addressId
         * @param num
         * @param payType
         */
        void secondsKillPay(String secondId, String goodsId, String addressId, int num, String payType, ResultCallback callback);


    }
    interface ISecondsKillView extends IBaseView {

        void secondsKillPay(String orderId, int payType);


    }

    interface ISecondsKillPresenter {

        void secondsKillPay(String secondId, String goodsId, String addressId, int num, String payType);

    }

}
