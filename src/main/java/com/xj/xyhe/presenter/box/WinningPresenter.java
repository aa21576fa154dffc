/*
 * Loads today's and historical winning records, page by page, through WinningModel. The two
 * requests take the same page and pageSize inputs and return lists of the same type. They reach
 * the view through separate methods, getTodayWinningRecord and getHistoryWinningRecord. Errors
 * from either request go to the same onFail. The presenter keeps no paging state and calls the
 * view only while isAttachView() holds.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.WinningContract;
import com.xj.xyhe.model.box.WinningModel;
import com.xj.xyhe.model.entity.WinningRecordBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WinningPresenter extends BasePresenter<WinningContract.IWinningView>
        implements WinningContract.IWinningPresenter {

    private WinningModel model = WinningModel.newInstance();

    @Override
    public void getTodayWinningRecord(int page, int pageSize) {
        // page and pageSize are forwarded unchanged; an empty list is passed to the view as is,
        // and the view decides whether that means no more pages.
        model.getTodayWinningRecord(page, pageSize, new ResultCallback<HttpResult<List<WinningRecordBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<WinningRecordBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getTodayWinningRecord(result.getData());
                    } else {
                        // The server status and message are forwarded without mapping.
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
    public void getHistoryWinningRecord(int page, int pageSize) {
        // Mirrors the today request; only the model call and the view method differ, so the view
        // can fill separate lists.
        model.getHistoryWinningRecord(page, pageSize, new ResultCallback<HttpResult<List<WinningRecordBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<WinningRecordBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getHistoryWinningRecord(result.getData());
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
                // Registering this Disposable with the base presenter works the same way as for
                // the today request.
                setDisposable(d);
            }
        });
    }

}
