/*
 * Requests the blind-box type list from BlindBoxTypeModel, which needs no parameters. When the
 * reply's isSuccess() is true, the list goes to the attached view's getBlindBoxTypeList. A failed
 * reply sends its status and message to onFail, and a transport failure sends the model's code and
 * text there too. The request's Disposable goes to setDisposable.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.BlindBoxTypeModel;
import com.xj.xyhe.model.box.IBlindBoxTypeContract;
import com.xj.xyhe.model.entity.BlindBoxTypeBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BlindBoxTypePresenter extends BasePresenter<IBlindBoxTypeContract.IBlindBoxTypeView>
        implements IBlindBoxTypeContract.IBlindBoxTypePresenter {

    private BlindBoxTypeModel model = BlindBoxTypeModel.newInstance();

    @Override
    public void getBlindBoxTypeList() {

        model.getBlindBoxTypeList(new ResultCallback<HttpResult<List<BlindBoxTypeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxTypeBean>> data) {
                // The attachment check runs when the answer arrives rather than when the request
                // starts, since the view can detach while the request is in flight.
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getBlindBoxTypeList(data.getData());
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
