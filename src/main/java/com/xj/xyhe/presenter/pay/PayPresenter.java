/*
 * Turns the view's payment requests (box, goods, postage), postage-info updates and a
 * payment-status check into PayModel calls, then routes each ResultCallback outcome back to the
 * view. Every method follows one pattern: the model runs the request, onSuccess splits on
 * httpResult.isSuccess() into a view method or mView.onFail, request failures go straight to
 * onFail, and the Disposable is handed to setDisposable from BasePresenter. Callbacks reach mView
 * only while isAttachView() is true, so a response that arrives after that is dropped. The three
 * payment methods also pass a mode flag that tells the view which kind of payment link the data
 * holds.
 */
package com.xj.xyhe.presenter.pay;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.H5PayStatusBean;
import com.xj.xyhe.model.pay.PayContract;
import com.xj.xyhe.model.pay.PayModel;

import io.reactivex.disposables.Disposable;

public class PayPresenter extends BasePresenter<PayContract.IPayView> implements PayContract.IPayPresenter {
    
    //M实例化
    private PayModel model = PayModel.newInstance();

    /**
     * Starts a box payment by forwarding all seven arguments unchanged to PayModel.boxPay; the
     * view gets either boxPay(data, mode) or onFail.
     */
    @Override
    public void boxPay(String boxId, String userId, int days, String identityName, String phone, String relateType, String location) {
        model.boxPay(boxId, userId, days, identityName, phone, relateType, location, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                // The attach check wraps both branches, so neither the success call nor the
                // failure call runs without an attached view.
                if (isAttachView()){
                    // A response that arrives but reports failure goes through the same onFail as
                    // a request error, using the server's own status and message.
                    if (httpResult.isSuccess()){
                        // The mode depends only on an exact, case-sensitive match of the response
                        // message against the fixed H5 payment text: a match gives 1, and any
                        // other message gives 2. For example, a successful response with a
                        // different message yields boxPay(data, 2).
                        if (httpResult.getMsg().equals("首信易H5支付")){
                            //首信易跳转链接
                            mView.boxPay(httpResult.getData(), 1);
                        } else {
                            mView.boxPay(httpResult.getData(), 2);
                        }
                    } else  {
                        mView.onFail(httpResult.getStatus(), httpResult.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status, String failMessage) {
                if (isAttachView()){
                    // Request-level failures carry their own status and message and skip the
                    // isSuccess split.
                    mView.onFail(status, failMessage);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                // Each request's Disposable is passed to setDisposable from BasePresenter.
                setDisposable(disposable);
            }
        });
    }

    /**
     * Uses the same flow as boxPay for a goods order: goodsId, userId, addressId and remark go to
     * PayModel.payGoods, and the view receives payGoods(data, 1 or 2).
     */
    @Override
    public void payGoods(String goodsId, String userId, String addressId, String remark) {
        model.payGoods(goodsId, userId, addressId, remark, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                if (isAttachView()){
                    if (httpResult.isSuccess()){
                        if (httpResult.getMsg().equals("首信易H5支付")){
                            //首信易跳转链接
                            mView.payGoods(httpResult.getData(),1);
                        }else {
                            mView.payGoods(httpResult.getData(),2);
                        }
                    }else {
                        mView.onFail(httpResult.getStatus(),httpResult.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status, String failMessage) {
                if (isAttachView()){
                    mView.onFail(status,failMessage);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    /**
     * Postage payment passes its six arguments, including the carbonState flag and the int type,
     * to PayModel.payPostage untouched; the mode rule is the same as in boxPay.
     */
    @Override
    public void payPostage(String identityNumber, String addressId, String couponId, boolean carbonState, String message, int type) {
        model.payPostage(identityNumber, addressId, couponId, carbonState, message, type, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                if (isAttachView()){
                    if (httpResult.isSuccess()){
                        if (httpResult.getMsg().equals("首信易H5支付")){
                            //首信易跳转链接
                            mView.payPostage(httpResult.getData(), 1);
                        } else {
                            mView.payPostage(httpResult.getData(), 2);
                        }
                    } else  {
                        mView.onFail(httpResult.getStatus(), httpResult.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status, String failMessage) {
                if (isAttachView()){
                    mView.onFail(status, failMessage);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    /**
     * Unlike the payment methods, no mode is computed here; on success the raw string data goes to
     * mView.updatePostageInfo.
     */
    @Override
    public void updatePostageInfo(String id,int type,String postage) {
        model.updatePostageInfo(id,type,postage, new  ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                if (isAttachView()){
                    if (httpResult.isSuccess()){
                        mView.updatePostageInfo(httpResult.getData());
                    }else {
                        mView.onFail(httpResult.getStatus(),httpResult.getMsg());
                    }

                }

            }

            @Override
            public void onFail(int status, String failMessage) {
                if (isAttachView()){
                    mView.onFail(status,failMessage);
                }

            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    /**
     * Queries the payment status for an id; the response's H5PayStatusBean is passed to
     * mView.isShouXinyiPay without being inspected.
     */
    @Override
    public void isShouXinyiPay(String id) {
        model.isShouXinyiPay(id, new ResultCallback<HttpResult<H5PayStatusBean>>() {
            @Override
            public void onSuccess(HttpResult<H5PayStatusBean> httpResult) {
                if (isAttachView()) {
                    if (httpResult.isSuccess()) {
                        mView.isShouXinyiPay(httpResult.getData());
                    } else {
                        mView.onFail(httpResult.getStatus(), httpResult.getMsg());
                    }
                }

            }

            @Override
            public void onFail(int status, String failMessage) {
                if (isAttachView()) {
                    mView.onFail(status, failMessage);
                }

            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

}
