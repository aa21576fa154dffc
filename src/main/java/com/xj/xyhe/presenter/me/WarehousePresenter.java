/*
 * Carries five warehouse requests to WarehouseModel: the goods list, the blind-box list, recycle
 * details, recycling goods and deleting recycled goods. Each method forwards its arguments
 * unchanged with an anonymous ResultCallback. On a successful reply, that callback delivers
 * HttpResult.getData() to the view method of the same name. Otherwise it calls mView.onFail, with
 * either the reply's status and message or the transport failure's code and message. Every reply
 * is ignored once isAttachView() is false, and every Disposable goes to setDisposable. The methods
 * share only the model, so this class requires no call order.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.RecycleDetailsBean;
import com.xj.xyhe.model.entity.WarehouseBlindBoxBean;
import com.xj.xyhe.model.entity.WarehouseGoodsBean;
import com.xj.xyhe.model.me.WarehouseContract;
import com.xj.xyhe.model.me.WarehouseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WarehousePresenter extends BasePresenter<WarehouseContract.IWarehouseView>
        implements WarehouseContract.IWarehousePresenter {

    private WarehouseModel model;

    public WarehousePresenter() {
        // The model is fetched in the constructor and reused by all five requests.
        model = WarehouseModel.newInstance();
    }

    @Override
    public void getWarehouseGoodsList(String userId, int page, int pageSize, int arrange, String label) {
        // arrange and label are forwarded as given, together with the paging values; this class
        // does not interpret them.
        model.getWarehouseGoodsList(userId, page, pageSize, arrange, label,
                new ResultCallback<HttpResult<List<WarehouseGoodsBean>>>() {

            @Override
            public void onSuccess(HttpResult<List<WarehouseGoodsBean>> result) {
                // The guard drops a reply that arrives after the view detaches, so a late list
                // never reaches the view.
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getWarehouseGoodsList(result.getData());
                    } else {
                        // A reply that is not successful is reported with its own status and
                        // message, through the same onFail as a request failure.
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
    public void getWarehouseBlindBoxList(String userId, int page, int pageSize, int state) {
        // state is forwarded unchanged alongside userId and the paging values, and the result is a
        // list of WarehouseBlindBoxBean.
        model.getWarehouseBlindBoxList(userId, page, pageSize, state, new ResultCallback<HttpResult<List<WarehouseBlindBoxBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<WarehouseBlindBoxBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getWarehouseBlindBoxList(result.getData());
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
    public void getRecycleDetails(String userId, String recycleId) {
        // Unlike the two list requests, this one returns a single RecycleDetailsBean for the given
        // recycleId.
        model.getRecycleDetails(userId, recycleId, new ResultCallback<HttpResult<RecycleDetailsBean>>() {
            @Override
            public void onSuccess(HttpResult<RecycleDetailsBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getRecycleDetails(result.getData());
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
    public void goodsRecycle(String userId, String orderNumber) {
        // goodsRecycle and deleteRecycleGoods take the same userId and orderNumber pair, and each
        // hands its reply's String data to its own view method.
        model.goodsRecycle(userId, orderNumber, new ResultCallback<HttpResult<String>>() {

            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.goodsRecycle(result.getData());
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
    public void deleteRecycleGoods(String userId, String orderNumber) {
        // The view receives only the reply's String data; this class does not reload the recycle
        // details or lists afterwards.
        model.deleteRecycleGoods(userId, orderNumber, new ResultCallback<HttpResult<String>>() {

            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.deleteRecycleGoods(result.getData());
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
                // As in every request here, the Disposable is handed to the base presenter rather
                // than kept locally.
                setDisposable(disposable);
            }
        });
    }

}
