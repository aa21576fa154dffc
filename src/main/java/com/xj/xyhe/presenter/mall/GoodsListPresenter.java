/*
 * Fetches pages of GoodsInfoBean through GoodsListModel in three ways. One is a search by name,
 * member, page and category; another is a short form taking pageId and pageNum; the third is a
 * category query by id, name, page and type. All three deliver to the same view method,
 * getGoodsList, so the view cannot tell from the call which query produced a list. Answers are
 * dropped once isAttachView() is false, and all failures go to onFail.
 */
package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.mall.GoodsListContract;
import com.xj.xyhe.model.mall.GoodsListModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GoodsListPresenter extends BasePresenter<GoodsListContract.IGoodsListView> implements GoodsListContract.IGoodsListPresenter {

    private GoodsListModel model;

    public GoodsListPresenter() {
        this.model = GoodsListModel.newInstance();
    }

    @Override
    public void getGoodsList(String goodsName, String memberUserName, int pageNum, int pageSize, String categoryId) {
        // Arguments go to the model in this order; goodsName, memberUserName and categoryId are
        // all Strings, so swapping them still compiles.
        model.getGoodsList(goodsName, memberUserName, pageNum, pageSize, categoryId, new ResultCallback<HttpResult<List<GoodsInfoBean>>>() {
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
    public void getGoodsList(int pageId, int pageNum) {
        // Resolves to GoodsListModel's two-int getGoodsList overload, not the five-argument one
        // above.
        model.getGoodsList(pageId, pageNum, new ResultCallback<HttpResult<List<GoodsInfoBean>>>() {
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
    public void getClassifyGoodsList(int id, String goodsName, int pageId, int pageNum, int type) {
        // id, pageId, pageNum and type are forwarded as ints with no checks.
        model.getClassifyGoodsList(id, goodsName, pageId, pageNum, type, new ResultCallback<HttpResult<List<GoodsInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<GoodsInfoBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // Classify results go to getGoodsList, the same view method as both plain
                        // list queries, not to a separate callback.
                        mView.getGoodsList(result.getData());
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
                // Each of the three queries registers its own Disposable with the base presenter.
                setDisposable(d);
            }
        });
    }
}
