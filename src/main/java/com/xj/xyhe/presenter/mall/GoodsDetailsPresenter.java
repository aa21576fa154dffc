/*
 * Loads one goods item's details and adds items to the shopping cart, both through
 * GoodsDetailsModel, reporting to the attached IGoodsDetailsView. getGoodsDetails delivers a
 * GoodsInfoBean, and addShoppingCart delivers the String reply; each goes to its own view method.
 * The two calls are independent in this code: addShoppingCart does not need getGoodsDetails first,
 * and the caller supplies all its arguments. Every callback returns early when isAttachView() is
 * false, and failures of either call arrive at the same onFail.
 */
package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.mall.GoodsDetailsContract;
import com.xj.xyhe.model.mall.GoodsDetailsModel;

import io.reactivex.disposables.Disposable;

public class GoodsDetailsPresenter extends BasePresenter<GoodsDetailsContract.IGoodsDetailsView> implements GoodsDetailsContract.IGoodsDetailsPresenter {

    private GoodsDetailsModel model;

    public GoodsDetailsPresenter() {
        this.model = GoodsDetailsModel.newInstance();
    }

    @Override
    public void getGoodsDetails(String id, String memberUserName) {
        // memberUserName is sent along with the goods id; the presenter does not check either for
        // null or empty.
        model.getGoodsDetails(id, memberUserName, new ResultCallback<HttpResult<GoodsInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<GoodsInfoBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getGoodsDetails(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isAttachView()) {
                    mView.onFail(code, errorMsg);
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }

    @Override
    public void addShoppingCart(String goodsId, String goodsParam, String shippingAddressId, String memberUserName, int goodsNumber) {
        // goodsNumber is forwarded without a range check, so a zero or negative count reaches the
        // model unchanged.
        model.addShoppingCart(goodsId, goodsParam, shippingAddressId, memberUserName, goodsNumber, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // The view gets the raw String from the reply; nothing here inspects or
                        // parses it.
                        mView.addShoppingCart(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (isAttachView()) {
                    mView.onFail(code, errorMsg);
                }
            }

            @Override
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }
}
