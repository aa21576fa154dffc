/*
 * Serves the seconds-kill screens with three requests through SecondsKillModel. They load the list
 * of time slots, a paged list of goods for a start time and type, and one item's details. Each
 * result goes to its own view method, and every error goes to the shared onFail. All view calls
 * happen only while isAttachView() is true. A usual order is to load the time slots first and then
 * use a slot's start time for getSecondsKillList. Nothing here enforces that order.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.SecondsKillContract;
import com.xj.xyhe.model.box.SecondsKillModel;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.model.entity.SecondsKillDetailsBean;
import com.xj.xyhe.model.entity.SecondsKillTimeBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SecondsKillPresenter extends BasePresenter<SecondsKillContract.ISecondsKillView>
        implements SecondsKillContract.ISecondsKillPresenter {

    private SecondsKillModel model = SecondsKillModel.newInstance();

    @Override
    public void getSecondsKillTimeList() {
        // Takes no parameters; the whole slot list comes back in one response.
        model.getSecondsKillTimeList(new ResultCallback<HttpResult<List<SecondsKillTimeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<SecondsKillTimeBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getSecondsKillTimeList(result.getData());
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
                setDisposable(d);
            }
        });
    }

    @Override
    public void getSecondsKillList(String startTime, final String type, int page, int pageSize) {
        model.getSecondsKillList(startTime, type, page, pageSize, new ResultCallback<HttpResult<List<SecondsKillBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<SecondsKillBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // The request's type is returned with the list so the view can tell which
                        // tab or category the page belongs to. Example: two requests with types
                        // "0" and "1" in flight at once each come back tagged with their own type.
                        mView.getSecondsKillList(result.getData(), type);
                    } else {
                        // Only the server status and message are sent on failure; the type is not,
                        // so the view cannot tell which list's request failed.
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
    public void getSecondsKillDetails(String goodsId) {
        // goodsId is the only input; the details come back as a single SecondsKillDetailsBean.
        model.getSecondsKillDetails(goodsId, new ResultCallback<HttpResult<SecondsKillDetailsBean>>() {
            @Override
            public void onSuccess(HttpResult<SecondsKillDetailsBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getSecondsKillDetails(result.getData());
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
                // Registered like the other requests so the inherited base can manage this
                // subscription.
                setDisposable(d);
            }
        });
    }

}
