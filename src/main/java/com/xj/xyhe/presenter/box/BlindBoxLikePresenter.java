/*
 * Loads the liked-box list for one box type through BlindBoxLikeModel and reports it to the
 * attached view. The callback forwards the list when the reply's isSuccess() is true; otherwise it
 * sends the reply's status and message to onFail. Transport failures reach onFail too, nothing
 * reaches the view while isAttachView() is false, and the request's Disposable goes to
 * setDisposable.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.BlindBoxLikeContract;
import com.xj.xyhe.model.box.BlindBoxLikeModel;
import com.xj.xyhe.model.entity.BlindBoxLikeBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BlindBoxLikePresenter extends BasePresenter<BlindBoxLikeContract.IBlindBoxLikeView>
        implements BlindBoxLikeContract.IBlindBoxLikePresenter {

    private BlindBoxLikeModel model = BlindBoxLikeModel.newInstance();

    @Override
    public void getBlindBoxLikeList(String boxType) {

        // boxType is passed through exactly as given; a null or empty value is not checked here.
        model.getBlindBoxLikeList(boxType, new ResultCallback<HttpResult<List<BlindBoxLikeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxLikeBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getBlindBoxLikeList(data.getData());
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
