/*
 * Groups the three roles of one payment flow: IPayModel issues each request and reports through a
 * ResultCallback, IPayPresenter is what the screen calls, and IPayView receives the outcome,
 * usually an order id with an int payType. Presenter methods take the same inputs as the model
 * methods but without the callback, which the presenter supplies itself when it forwards the call.
 */
package com.xj.xyhe.model.pay;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.IBaseModel;
import com.cjj.commonlibrary.view.IBaseView;
import com.xj.xyhe.model.entity.H5PayStatusBean;

public interface PayContract {

    interface IPayModel extends IBaseModel {

        /**
         * 支付盒子订单
         * @param id
         * @param goodsId
         * @param count
         * @param address
         */
        void boxPay(String id, String goodsId,int count, String name, String phone, String address, String payWay, ResultCallback callback);

        /**
         * 支付商品订单
         * @param goodsId
         * @param addressId
         */
        void payGoods(String goodsId, String addressId, String couponId,String payWay, ResultCallback callback);

        /**
         * 支付邮费
         * @param goodsId
         * @param addressId
         */
        void payPostage(String goodsId, String addressId, String couponId,boolean useBalance, String remark, int payType, ResultCallback callback);

        void updatePostageInfo(String goodsId, int npuseBalance, String remark, ResultCallback callback);

        /**
         * 支付会员
         */
        void payMember(String privilege, String mach, String code, int amount, String person, int total, ResultCallback callback);

        /**
         * Neither this method nor payMember has a matching method in IPayPresenter or IPayView in
         * this contract.
         */
        void extractPayMember(String privilege, String mach, String code, String person, int amount, String outTradeNo, String addressId, int total, ResultCallback callback);

        void isShouXinyiPay(String orderId, ResultCallback callback);
    }
    interface IPayView extends IBaseView {


        void boxPay(String orderId, int payType);

        void payGoods(String orderId, int payType);

        void payPostage(String orderId, int payType);

        void updatePostageInfo(String orderId);
        
        void isShouXinyiPay(H5PayStatusBean payStatusBean);
    }

    interface IPayPresenter {


        /**
         * The parameter order differs from IPayModel.boxPay. Here address comes before name and
         * phone, so an implementation must reorder them when forwarding to the model.
         */
        void boxPay(String id, String goodsId, int count, String address, String name, String phone, String payWay);


        void payGoods(String goodsId, String addressId, String couponId,String payWay);

        /**
         * payType is an int here, while boxPay and payGoods take their payment choice as a String
         * payWay.
         */
        void payPostage(String goodsId, String addressId,String couponId, boolean useBalance, String remark, int payType);

        void updatePostageInfo(String goodsId, int npuseBalance, String remark);

        void isShouXinyiPay(String orderId);
    }

}
