/*
 * Loads two lists of HomeBlindBoxBean through HomeModel: a paged list from getBlindBoxList and the
 * list from getHomeNewUserZxBoxList. Both methods have the same shape. Each calls the model with a
 * ResultCallback and drops any answer when isAttachView() is false. It sends the data to the
 * matching view method when the HttpResult reports success, and otherwise routes the status and
 * message to the shared onFail. The view's onFail receives only a code and a message, so it cannot
 * tell which of the two requests failed.
 */
package com.xj.xyhe.presenter.home;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.HomeBlindBoxBean;
import com.xj.xyhe.model.home.HomeContract;
import com.xj.xyhe.model.home.HomeModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    private HomeModel model;

    public HomePresenter() {
        this.model = HomeModel.newInstance();
    }

    @Override
    public void getBlindBoxList(int pageNum, int pageSize) {
        // pageNum and pageSize are passed through unchanged; the presenter keeps no paging state
        // between calls.
        model.getBlindBoxList(pageNum, pageSize, new ResultCallback<HttpResult<List<HomeBlindBoxBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<HomeBlindBoxBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getBlindBoxList(result.getData());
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
    public void getHomeNewUserZxBoxList(String pageNum) {
        // Unlike getBlindBoxList, the page number here is a String and there is no page size; it
        // is forwarded as given.
        model.getHomeNewUserZxBoxList(pageNum, new ResultCallback<HttpResult<List<HomeBlindBoxBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<HomeBlindBoxBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getHomeNewUserZxBoxList(result.getData());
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
                // Each request registers its own Disposable via setDisposable, so both lists'
                // requests are handed to the base presenter when in flight together.
                setDisposable(d);
            }
        });
    }
}
