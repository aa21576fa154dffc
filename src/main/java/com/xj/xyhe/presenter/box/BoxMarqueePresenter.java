/*
 * Fetches box buy records from BoxMarqueeModel and hands them to the attached view's
 * getBoxBuyRecordList. A reply whose isSuccess() is false sends its status and message to onFail,
 * and a transport failure sends the model's code and text there. The request's Disposable goes to
 * setDisposable, and nothing reaches the view while isAttachView() is false.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.BoxMarqueeContract;
import com.xj.xyhe.model.box.BoxMarqueeModel;
import com.xj.xyhe.model.entity.BoxBuyRecordBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BoxMarqueePresenter extends BasePresenter<BoxMarqueeContract.IBoxMarqueeView>
        implements BoxMarqueeContract.IBoxMarqueePresenter {

    private BoxMarqueeModel model = BoxMarqueeModel.newInstance();

    @Override
    public void getBoxBuyRecordList() {

        model.getBoxBuyRecordList(new ResultCallback<HttpResult<List<BoxBuyRecordBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BoxBuyRecordBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        // The list is forwarded unchanged, so an empty list from a successful
                        // reply still reaches getBoxBuyRecordList rather than onFail.
                        mView.getBoxBuyRecordList(data.getData());
                    } else {
                        mView.onFail(data.getStatus(), data.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (isAttachView()) {
                    mView.onFail(code, error);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
