/*
 * Fetches one page of blue diamond records of a given type through BlueDiamondRecordModel and
 * passes the list to the attached view. The type string and the page numbers are forwarded
 * untouched, and the presenter keeps no paging state. Loading the next page means calling
 * getBlueDiamondRecord again with a new page value.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.BlueDiamondRecordBean;
import com.xj.xyhe.model.me.BlueDiamondRecordContract;
import com.xj.xyhe.model.me.BlueDiamondRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BlueDiamondRecordPresenter extends BasePresenter<BlueDiamondRecordContract.IBlueDiamondRecordView> implements BlueDiamondRecordContract.IBlueDiamondRecordPresenter {

    private BlueDiamondRecordModel model;

    public BlueDiamondRecordPresenter() {
        model=BlueDiamondRecordModel.newInstance();
    }

    @Override
    public void getBlueDiamondRecord(String type, int page, int pageSize) {
        model.getBlueDiamondRecord(type, page, pageSize, new ResultCallback<HttpResult<List<BlueDiamondRecordBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlueDiamondRecordBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getBlueDiamondRecord(result.getData());
                    } else {
                        // A reply whose success flag is false carries its status and message to
                        // onFail, the same path taken by a request that failed outright.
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
