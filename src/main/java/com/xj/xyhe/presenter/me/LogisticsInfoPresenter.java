/*
 * Fetches logistics entries for one order number through LogisticsInfoModel and forwards the
 * outcome to the attached logistics view. A single callback covers three paths. A successful
 * envelope delivers its list. A server-side rejection and a transport failure both end in the
 * view's onFail. The request's Disposable is passed to setDisposable.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.LogisticsInfoBean;
import com.xj.xyhe.model.me.LogisticsInfoContract;
import com.xj.xyhe.model.me.LogisticsInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 查看物流Presenter
 */

public class LogisticsInfoPresenter extends BasePresenter<LogisticsInfoContract.ILogisticsInfoView> implements LogisticsInfoContract.ILogisticsInfoPresenter{

    /**
     * Obtained from the model factory when the presenter is constructed and reused for every
     * request this presenter makes.
     */
    private LogisticsInfoModel model = LogisticsInfoModel.newInstance();

    @Override
    public void getLogisticsInfo(String orderNo) {
        model.getLogisticsInfo(orderNo, new ResultCallback<HttpResult<List<LogisticsInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<LogisticsInfoBean>> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    // A response can arrive and still be rejected. isSuccess separates the data
                    // path from the server's own status code and message, which are then reported
                    // through onFail.
                    if (bean.isSuccess()) {
                        mView.getLogisticsInfo(bean.getData());
                    } else {
                        mView.onFail(bean.getStatus(), bean.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, final String msg) {
                if (isAttachView())
                    mView.onFail(code, msg);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
