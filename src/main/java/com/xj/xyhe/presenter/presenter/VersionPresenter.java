/*
 * Fetches update information for a given version string through VersionModel and hands the
 * VersionUpdateBean to the view. A successful response calls mView.getVersionInfo, and a failed
 * response or failed request calls mView.onFail. Every result is dropped when isAttachView() is
 * false, and the request's Disposable goes to setDisposable.
 */
package com.xj.xyhe.presenter.presenter;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.VersionUpdateBean;
import com.xj.xyhe.model.version.VersionContract;
import com.xj.xyhe.model.version.VersionModel;

import io.reactivex.disposables.Disposable;

public class VersionPresenter extends BasePresenter<VersionContract.IVersionView> implements VersionContract.IVersionPresenter {
    
    //M实例化
    private VersionModel model = VersionModel.newInstance();

    /**
     * The version argument is forwarded unchanged; the returned bean, null or not, reaches the
     * view without checks.
     */
    @Override
    public void getVersionInfo(String version) {
        model.getVersionInfo(version, new ResultCallback<HttpResult<VersionUpdateBean>>() {
            @Override
            public void onSuccess(HttpResult<VersionUpdateBean> httpResult) {
                if (isAttachView()){
                    if (httpResult.isSuccess()){
                        mView.getVersionInfo(httpResult.getData());
                    }else {
                        mView.onFail(httpResult.getStatus(),httpResult.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status, String failMessage) {
                if (isAttachView()){
                    mView.onFail(status,failMessage);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

}
