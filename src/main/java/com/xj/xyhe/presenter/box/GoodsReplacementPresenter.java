/*
 * Loads a paged, theme-filtered goods list and submits a goods replacement, both through
 * GoodsReplacementModel. Results go to the attached view only while isAttachView() holds. The
 * replacement call also tells the view which of two follow-up paths to take. It passes 1 or 2
 * along with the returned string, chosen from payType and the reply message. Errors from either
 * call go to the view's onFail.
 */
package com.xj.xyhe.presenter.box;

import android.text.TextUtils;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.GoodsReplacementContract;
import com.xj.xyhe.model.box.GoodsReplacementModel;
import com.xj.xyhe.model.entity.GoodsInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsReplacementPresenter extends BasePresenter<GoodsReplacementContract.IGoodsReplacementView>
        implements GoodsReplacementContract.IGoodsReplacementPresenter {

    private GoodsReplacementModel model = GoodsReplacementModel.newInstance();

    @Override
    public void getGoodsList(String theme, int page) {
        // Only theme and page are sent; no page size is given here.
        model.getGoodsList(theme, page, new ResultCallback<HttpResult<List<GoodsInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<GoodsInfoBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getGoodsList(result.getData());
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
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }

    @Override
    public void goodsReplacement(String addressId, String orderId, String payPwd, String goodsId, String money, final String payType) {
        model.goodsReplacement(addressId, orderId, payPwd, goodsId, money, payType, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // TextUtils.isEmpty treats both null and "" as empty, so either payType
                        // gives flag 2.
                        if (TextUtils.isEmpty(payType)) {
                            mView.goodsReplacement(result.getData(), 2);
                        } else {
                            // With a non-empty payType, the flag is 1 only when the message equals
                            // this exact string. Example: payType "1" with that message gives 1,
                            // and payType "1" with any other message gives 2.
                            if (result.getMsg().equals("首信易H5支付")) {
                                mView.goodsReplacement(result.getData(), 1);
                            } else {
                                mView.goodsReplacement(result.getData(), 2);
                            }
                        }
                    } else {
                        // A failed replacement reports the server status and message; the flag is
                        // not sent in this case.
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
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }

}
