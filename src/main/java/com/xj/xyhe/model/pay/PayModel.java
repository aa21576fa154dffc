/*
 * Implements IPayModel by turning each call into one request on the PayApi service, obtained from
 * the shared AppRequestManager. It passes that request, together with the caller's callback, to
 * the inherited subscribe. No state is kept between calls, and results and failures reach the
 * caller only through the callback. The order, postage and member payments also send the installed
 * app's version name as their first argument, read from AppUtils on every call.
 */
package com.xj.xyhe.model.pay;

import com.blankj.utilcode.util.AppUtils;
import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.model.BaseModel;
import com.xj.xyhe.api.AppRequestManager;
import com.xj.xyhe.api.PayApi;

public class PayModel extends BaseModel implements PayContract.IPayModel {
    /**
     * Returns a new instance on each call; nothing is cached.
     */
    public static PayModel newInstance() {
        return new PayModel();
    }

    @Override
    public void boxPay(String id, String goodsId, int count, String name, String phone, String address, String payWay, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance()
                .create(PayApi.class)
                .payBox(AppUtils.getAppVersionName(), id, goodsId, count, name, phone, address, payWay), callback);
    }

    @Override
    public void payGoods(String goodsId, String addressId, String couponId, String payWay, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance()
                .create(PayApi.class)
                .payGoods(AppUtils.getAppVersionName(), goodsId, addressId, couponId, payWay), callback);
    }

    @Override
    public void payPostage(String goodsId, String addressId,String couponId, boolean useBalance, String remark, int payType, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance()
                .create(PayApi.class)
                .payPostage(AppUtils.getAppVersionName(), goodsId, addressId, couponId,useBalance, remark, payType), callback);
    }

    @Override
    public void updatePostageInfo(String goodsId, int npuseBalance, String remark, ResultCallback callback) {
        // Unlike payPostage, this request carries no app version name; goodsId, npuseBalance and
        // remark are forwarded as given.
        subscribe(AppRequestManager.getInstance()
                .create(PayApi.class)
                .updatePostageInfo(goodsId, npuseBalance, remark), callback);
    }

    @Override
    public void payMember(String privilege, String mach, String code, int amount, String person, int total, ResultCallback callback) {
        subscribe(AppRequestManager.getInstance()
                .create(PayApi.class)
                .payMember(AppUtils.getAppVersionName(), privilege, mach, code, amount, person, total), callback);
    }

    @Override
    public void extractPayMember(String privilege, String mach, String code, String person, int amount, String outTradeNo, String addressId, int total, ResultCallback callback) {
        // Arguments are forwarded in declaration order, so person precedes amount here, while
        // payMember sends amount before person.
        subscribe(AppRequestManager.getInstance()
                .create(PayApi.class)
                .extractPayMember(AppUtils.getAppVersionName(), privilege, mach, code, person, amount, outTradeNo, addressId, total), callback);
    }

    @Override
    public void isShouXinyiPay(String orderId, ResultCallback callback) {
        // Only the order id is sent, with no version name. The outcome still arrives through the
        // callback, as it does for every method in this class.
        subscribe(AppRequestManager.getInstance()
                .create(PayApi.class)
                .isShouXinyiPay(orderId), callback);
    }
}
