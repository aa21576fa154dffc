/*
 * Sends a seconds-kill order payment through SecondsKillPayModel and reports the outcome to the
 * view. A successful response becomes mView.secondsKillPay(data, mode), a failed response or a
 * request failure becomes mView.onFail, and nothing reaches mView once isAttachView() is false.
 */
package com.xj.xyhe.presenter.pay;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.pay.SecondsKillPayContract;
import com.xj.xyhe.model.pay.SecondsKillPayModel;

import io.reactivex.disposables.Disposable;

public class SecondsKillPayPresenter extends BasePresenter<SecondsKillPayContract.ISecondsKillView> implements SecondsKillPayContract.ISecondsKillPresenter {
    
    //M实例化
    private SecondsKillPayModel model = SecondsKillPayModel.newInstance();

    /**
     * goodsCount is forwarded as given; no range check happens here.
     */
    @Override
    public void secondsKillPay(String goodsId, String userId, String addressId, int goodsCount, String remark) {
        model.secondsKillPay(goodsId, userId, addressId, goodsCount, remark, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                if (isAttachView()){
                    if (httpResult.isSuccess()){
                        // Mode is 1 only when the message equals the fixed H5 payment text
                        // exactly, and 2 otherwise; the data string is passed through either way.
                        if (httpResult.getMsg().equals("首信易H5支付")){
                            //首信易跳转链接
                            mView.secondsKillPay(httpResult.getData(), 1);
                        } else {
                            mView.secondsKillPay(httpResult.getData(), 2);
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

}
