/*
 * Runs a goods search through SearchModel and hands the matching goods list to the attached view.
 * All five arguments are passed to the model unchanged, and this class adds no paging or
 * validation of its own. Every failure, whether a rejected reply or a failed request, ends at the
 * view's onFail.
 */
package com.xj.xyhe.presenter.mall;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.mall.SearchContract;
import com.xj.xyhe.model.mall.SearchModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.ISearchView> implements SearchContract.ISearchPresenter {

    private SearchModel model;

    public SearchPresenter() {
        model=SearchModel.newInstance();
    }

    @Override
    public void searchGoodsList(String keyword, String onlyTitle, int isTitle, int size, int pageSize) {
        // The paging values in size and pageSize are forwarded as given, so the caller has to
        // track which page comes next between calls.
        model.searchGoodsList(keyword, onlyTitle, isTitle, size, pageSize, new ResultCallback<HttpResult<List<GoodsInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<GoodsInfoBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.searchGoodsList(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAttachView()) {
                    mView.onFail(code, message);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
