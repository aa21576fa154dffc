/*
 * Declares the MVP roles for checkout: submitting an order against an address, quoting freight,
 * creating a new purchase, paying an order and a goods request named goodsHZDH. The view gets a
 * SubmitOrderBean from submit, buy and pay, and a string from freight and goodsHZDH. Model methods
 * mirror the presenter's with an added ResultCallback.
 */
package com.xj.xyhe.model.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.SubmitOrderBean;

public interface SubmitOrderContract {

    interface ISubmitOrderModel extends IBaseModel {

        void submitOrder(String orderId, String addressId, ResultCallback callback);

        /**
         * isOpenPremierGoods only selects which freight endpoint the model calls; the flag itself
         * is not passed to either request.
         */
        void getFreightInfo(String id, String addressId, int num, boolean isOpenPremierGoods, ResultCallback callback);

        void goodsNewBuy(String id, String skuID, String extra, String couponId, int num, ResultCallback callback);

        void goPay(String orderId, String payType, ResultCallback callback);

        void goodsHZDH(String id, String skuID, String addressId, ResultCallback callback);
    }

    interface ISubmitOrderView extends IBaseView {

        void submitOrder(SubmitOrderBean submitOrderBean);

        void getFreightInfo(String s);

        void goodsNewBuy(SubmitOrderBean submitOrderBean);

        void goPay(SubmitOrderBean submitOrderBean);

        void goodsHZDH(String s);
    }
    interface ISubmitOrderPresenter {

        void submitOrder(String orderId, String addressId);

        void getFreightInfo(String id, String addressId, int num, boolean isOpenPremierGoods);

        void goodsNewBuy(String id, String skuID, String extra, String couponId, int num);

        void goPay(String orderId, String payType);

        void goodsHZDH(String id, String skuID, String addressId);
    }
}
