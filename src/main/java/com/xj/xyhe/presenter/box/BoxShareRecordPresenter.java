/*
 * Fetches one page of box share records for an id through BoxShareRecordModel and hands the result
 * to the attached view. A response with isSuccess() delivers its list to the view. A response
 * without it, or a transport failure, ends in the view's onFail. Each view call is guarded by
 * isAttachView(), so late results are dropped.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.BoxShareRecordContract;
import com.xj.xyhe.model.box.BoxShareRecordModel;
import com.xj.xyhe.model.entity.BoxShareRecordBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BoxShareRecordPresenter extends BasePresenter<BoxShareRecordContract.IBoxShareView>
        implements BoxShareRecordContract.IBoxSharePresenter {

    private BoxShareRecordModel model = new BoxShareRecordModel();

    @Override
    public void getBoxShareRecord(String id, int page, int pageSize) {
        // page and pageSize pass to the model unchanged; no paging state is kept here, so the
        // caller tracks the next page.
        model.getBoxShareRecord(id, page, pageSize, new ResultCallback<HttpResult<List<BoxShareRecordBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BoxShareRecordBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getBoxShareRecord(result.getData());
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
                // The request's Disposable goes to the inherited setDisposable instead of being
                // held in this class.
                setDisposable(d);
            }

        });
    }

}
