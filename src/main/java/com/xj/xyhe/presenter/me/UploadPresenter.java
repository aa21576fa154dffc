/*
 * Uploads head files through UploadModel and reports the reply's String data, or a failure code
 * and message, to the attached view. Replies are dropped once isAttachView() is false.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.me.UploadContract;
import com.xj.xyhe.model.me.UploadModel;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class UploadPresenter extends BasePresenter<UploadContract.IUploadView>
        implements UploadContract.IUploadPresenter {

    private UploadModel model;

    public UploadPresenter() {
        // The model is fetched in the constructor, so it is ready before uploadHead can be called.
        model = UploadModel.newInstance();
    }

    @Override
    public void uploadHead(File[] files, String[] fileName) {
        // files and fileName are forwarded together as given; this class does not check that the
        // two arrays have the same length or are non-empty.
        model.uploadHead(files, fileName, new ResultCallback<HttpResult<String>>() {

            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.uploadHead(result.getData());
                    } else {
                        // A rejected upload is reported with the reply's own status and message,
                        // through the same onFail used for request failures.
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

}
