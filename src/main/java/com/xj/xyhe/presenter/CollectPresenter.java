/*
 * Connects ICollectView to CollectModel: each presenter call starts one model request and turns
 * its callback into view calls. A reply whose isSuccess is true delivers its data to the view
 * method of the same name. A reply that is not successful, and a request that fails, both end in
 * the view's onFail with a status and a message. Every view call is guarded by isAttachView, so
 * replies that arrive while it is false are dropped.
 */
package com.xj.xyhe.presenter;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.CollectInfoBean;
import com.xj.xyhe.model.me.CollectContract;
import com.xj.xyhe.model.me.CollectModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CollectPresenter extends BasePresenter<CollectContract.ICollectView> implements CollectContract.ICollectPresenter {

    /**
     * Created once in the constructor and reused for every request from this presenter.
     */
    private CollectModel model;

    public CollectPresenter() {
        model = CollectModel.newInstance();
    }

    @Override
    public void updateCollectStatus(int type, String collectId, String goodsId) {
        model.updateCollectStatus(type, collectId, goodsId, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if(isAttachView()) {
                    if (result.isSuccess()) {
                        mView.updateCollectStatus(result.getData());
                    } else {
                        // Passes the reply's own status and message, so the view gets the same
                        // onFail call as for a failure reported through the callback's onFail
                        // below.
                        mView.onFail(result.getStatus(),result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status,String msg) {
                if(isAttachView()) {
                    mView.onFail(status,msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                // Hands the request's subscription to the base presenter; unlike the view calls,
                // this step runs without the attach check.
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void getCollectList(int type, String searchKey, int pageNum, int pageSize) {
        model.getCollectList(type, searchKey, pageNum, pageSize, new ResultCallback<HttpResult<List<CollectInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CollectInfoBean>> result) {
                if(isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getCollectList(result.getData());
                    } else {
                        mView.onFail(result.getStatus(),result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status,String msg) {
                if(isAttachView()) {
                    mView.onFail(status,msg);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
