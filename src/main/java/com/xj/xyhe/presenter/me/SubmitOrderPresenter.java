/*
 * Sends five checkout-related requests to SubmitOrderModel: order submission, freight lookup,
 * direct buy, payment and goodsHZDH. It routes each reply to the view method of the same name.
 * Each method forwards its arguments with an anonymous ResultCallback that unwraps
 * HttpResult.getData() on success and otherwise calls mView.onFail with the reply's status and
 * message. The requests share only the model and the disposables handed to setDisposable, so this
 * class imposes no order among them and handles each reply independently.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.SubmitOrderBean;
import com.xj.xyhe.model.me.SubmitOrderContract;
import com.xj.xyhe.model.me.SubmitOrderModel;

import io.reactivex.disposables.Disposable;

public class SubmitOrderPresenter extends BasePresenter<SubmitOrderContract.ISubmitOrderView>
        implements SubmitOrderContract.ISubmitOrderPresenter {

    /**
     * Created once per presenter at field initialisation and reused by all five requests.
     */
    private SubmitOrderModel model = SubmitOrderModel.newInstance();

    @Override
    public void submitOrder(String cartIds, String addressId) {
        // cartIds is a single String, forwarded unchanged; this class neither splits nor validates
        // it.
        model.submitOrder(cartIds, addressId, new ResultCallback<HttpResult<SubmitOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<SubmitOrderBean> result) {
                // Checked on every reply, so a response arriving after the view has detached is
                // dropped rather than delivered.
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.submitOrder(result.getData());
                    } else {
                        // A server-side rejection and a transport failure both end in
                        // mView.onFail, so the view can tell them apart only by the code and
                        // message.
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isAttachView()) {
                    mView.onFail(code, msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void getFreightInfo(String addressId, String goodsId, int num, boolean flag) {
        // addressId, goodsId, num and flag are forwarded unchanged, and the freight result returns
        // to the view as the reply's raw String.
        model.getFreightInfo(addressId, goodsId, num, flag,
                new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getFreightInfo(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isAttachView()) {
                    mView.onFail(code, msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void goodsNewBuy(String goodsId, String skuId, String addressId, String coupon, int num) {
        // Unlike submitOrder, this request names a single goods and sku together with a coupon and
        // a quantity. Both requests deliver a SubmitOrderBean, here to mView.goodsNewBuy.
        model.goodsNewBuy(goodsId, skuId, addressId, coupon, num, new ResultCallback<HttpResult<SubmitOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<SubmitOrderBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.goodsNewBuy(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isAttachView()) {
                    mView.onFail(code, msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void goPay(String orderNumber, String payType) {
        // The same SubmitOrderBean type as in submitOrder and goodsNewBuy comes back here, and it
        // is delivered to mView.goPay.
        model.goPay(orderNumber, payType, new ResultCallback<HttpResult<SubmitOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<SubmitOrderBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.goPay(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isAttachView()) {
                    mView.onFail(code, msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                // Like the other requests, the Disposable goes to the base presenter; this class
                // never disposes it itself.
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void goodsHZDH(String goodsId, String skuId, String addressId) {
        // goodsId, skuId and addressId are forwarded unchanged, and the reply's String data goes
        // to mView.goodsHZDH.
        model.goodsHZDH(goodsId, skuId, addressId, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.goodsHZDH(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isAttachView()) {
                    mView.onFail(code, msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

}
