/*
 * Links the blind-box details screen to BlindBoxDetailsModel. Each presenter method starts one
 * model request and supplies an anonymous ResultCallback that turns the answer into a call on the
 * attached view. If the reply's isSuccess() is true, its payload goes to the matching view method.
 * A failed server reply and a transport failure both end in mView.onFail with a code and message.
 * Every request hands its Disposable to the base class through setDisposable, and every result is
 * dropped while isAttachView() is false, so a callback that arrives after the view has gone
 * touches nothing.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.BlindBoxDetailsModel;
import com.xj.xyhe.model.box.IBlindBoxDetailsContract;
import com.xj.xyhe.model.entity.BlindBoxDetailsBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BlindBoxDetailsPresenter extends BasePresenter<IBlindBoxDetailsContract.IBlindBoxDetailsView>
    implements IBlindBoxDetailsContract.IBlindBoxDetailsPresenter {

    /**
     * One model instance serves every request this presenter makes; it is taken from newInstance()
     * at construction and never reassigned here.
     */
    private BlindBoxDetailsModel model = BlindBoxDetailsModel.newInstance();

    @Override
    public void getBoxDetails(String token, String boxId) {

        model.getBoxDetails(token, boxId, new ResultCallback<HttpResult<BlindBoxDetailsBean>>() {
            @Override
            public void onSuccess(HttpResult<BlindBoxDetailsBean> data) {
                if (isAttachView()) {
                    // Two failure routes share one view method: here the status and message come
                    // from the server's reply, while onFail below carries the code and text the
                    // model reports. On success the payload is passed on without a null check.
                    if (data.isSuccess()) {
                        mView.getBoxDetails(data.getData());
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

    @Override
    public void getRecommendedBoxList(String token, int page, int types, String search) {

        // Both overloads report to mView.getRecommendedBoxList, so the view cannot tell from the
        // callback whether a category was sent.
        model.getRecommendedBoxList(token, page, types, search, new ResultCallback<HttpResult<List<RecommendedBoxBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<RecommendedBoxBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getRecommendedBoxList(data.getData());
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

    @Override
    public void getRecommendedBoxList(String token, int page, int types, int category, String search) {

        // Differs from the overload above only in forwarding category to the model, between types
        // and search.
        model.getRecommendedBoxList(token, page, types, category, search, new ResultCallback<HttpResult<List<RecommendedBoxBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<RecommendedBoxBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getRecommendedBoxList(data.getData());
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

    @Override
    public void selectBoxMoney(String token, boolean isFive, boolean isDialog) {

        model.selectBoxMoney(token, new ResultCallback<HttpResult<BlindBoxDetailsBean.InfoDTO>>() {
            @Override
            public void onSuccess(HttpResult<BlindBoxDetailsBean.InfoDTO> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.selectBoxMoney(data.getData(), isFive, isDialog);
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
