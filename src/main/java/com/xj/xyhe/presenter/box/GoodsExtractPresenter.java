/*
 * Drives the goods extraction screen with three independent requests: extraction details for a
 * goods/order pair, the extraction submission, and a paged list of recommended items for a box.
 * Each request goes through GoodsExtractModel. Each callback routes data or errors to the matching
 * view method in the same way. Success data goes to the per-request view method, and server-side
 * or transport errors share the single view onFail. The view cannot tell which request failed. No
 * state is shared between the calls, so they may run in any order or overlap.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.GoodsExtractContract;
import com.xj.xyhe.model.box.GoodsExtractModel;
import com.xj.xyhe.model.entity.BoxRecommendedBean;
import com.xj.xyhe.model.entity.GoodsExtractDetailsBean;
import com.xj.xyhe.model.entity.GoodsExtractInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsExtractPresenter extends BasePresenter<GoodsExtractContract.IGoodsExtractView>
        implements GoodsExtractContract.IGoodsExtractPresenter {

    /**
     * One model instance is obtained from newInstance() when the presenter is built and serves all
     * three requests.
     */
    private GoodsExtractModel model = GoodsExtractModel.newInstance();

    @Override
    public void goodsExtractDetails(String goodsId, String orderId) {
        // Both ids are passed through as given; an unsuccessful response reports the server's
        // status and message, not a local code.
        model.goodsExtractDetails(goodsId, orderId, new ResultCallback<HttpResult<GoodsExtractDetailsBean>>() {
            @Override
            public void onSuccess(HttpResult<GoodsExtractDetailsBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.goodsExtractDetails(result.getData());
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
    public void submitGoodsExtract(String goodsId, String addressId, String orderId, String money) {
        // money is sent as a string exactly as the caller formatted it. A successful reply brings
        // back a GoodsExtractInfoBean for the view to act on.
        model.submitGoodsExtract(goodsId, addressId, orderId, money, new ResultCallback<HttpResult<GoodsExtractInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<GoodsExtractInfoBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.submitGoodsExtract(result.getData());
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
                // Registering the Disposable lets the inherited presenter base track this
                // submission alongside the other requests.
                setDisposable(d);
            }
        });
    }

    @Override
    public void getBoxRecommendedList(String boxId, String priceRange, int page, int pageSize) {
        // priceRange, page and pageSize go to the model unchanged; the view receives only the
        // list, so it must remember which page it asked for.
        model.getBoxRecommendedList(boxId, priceRange, page, pageSize, new ResultCallback<HttpResult<List<BoxRecommendedBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BoxRecommendedBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getBoxRecommendedList(result.getData());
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

}
