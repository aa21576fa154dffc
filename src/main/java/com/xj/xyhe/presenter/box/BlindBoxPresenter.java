/*
 * Fetches blind-box lists from BlindBoxModel under several query shapes and reports each to the
 * attached view. Every method follows one pattern. It calls the model with an anonymous
 * ResultCallback, passes the payload to a view method when isSuccess() is true, and otherwise
 * passes status and message to onFail. Transport failures also go to onFail, results are dropped
 * while isAttachView() is false, and each request's Disposable is handed to setDisposable. Four of
 * the six queries share the single view method getBlindBoxListInfo; getNewUserZxBoxList and
 * getThreeTakeBoxList each have their own.
 */
package com.xj.xyhe.presenter.box;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.box.BlindBoxModel;
import com.xj.xyhe.model.box.IBlindBoxContract;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BlindBoxPresenter extends BasePresenter<IBlindBoxContract.IBlindBoxView>
        implements IBlindBoxContract.IBlindBoxPresenter {

    /**
     * A single model instance is taken at construction and used by every query below; it is never
     * reassigned.
     */
    private BlindBoxModel model = BlindBoxModel.newInstance();

    @Override
    public void getBlindBoxListInfo(String cateId, String subId, String sort, int page, int id) {

        // The fullest overload: subId and sort are forwarded along with cateId, page and id, in
        // that order.
        model.getBlindBoxListInfo(cateId, subId, sort, page, id, new ResultCallback<HttpResult<List<BlindBoxInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxInfoBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getBlindBoxListInfo(data.getData());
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
    public void getBlindBoxListInfo(String cateId, int page, int id) {

        // Narrower overload: only cateId, page and id reach the model, and the result lands on the
        // same view method as the overload above.
        model.getBlindBoxListInfo(cateId, page, id, new ResultCallback<HttpResult<List<BlindBoxInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxInfoBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getBlindBoxListInfo(data.getData());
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
    public void getBlindBoxListByType(String cateId, String subId, int page, int id) {

        // Reports through mView.getBlindBoxListInfo, the same view method as both
        // getBlindBoxListInfo overloads and getBlindBoxListBySearch. Nothing in the callback marks
        // which query produced a list, so a view that starts two of these at once receives both
        // results on one method.
        model.getBlindBoxListByType(cateId, subId, page, id, new ResultCallback<HttpResult<List<BlindBoxInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxInfoBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getBlindBoxListInfo(data.getData());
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
    public void getBlindBoxListBySearch(String cateId, String subId, int page, int id) {

        // Takes the same parameters and reports the same way as getBlindBoxListByType; only the
        // model method called differs.
        model.getBlindBoxListBySearch(cateId, subId, page, id, new ResultCallback<HttpResult<List<BlindBoxInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxInfoBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getBlindBoxListInfo(data.getData());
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
    public void getNewUserZxBoxList(String token) {

        // Unlike the list queries above, this result goes to its own view method,
        // mView.getNewUserZxBoxList, so it does not mix with getBlindBoxListInfo results.
        model.getNewUserZxBoxList(token, new ResultCallback<HttpResult<List<BlindBoxInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxInfoBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getNewUserZxBoxList(data.getData());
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
    public void getThreeTakeBoxList(String token, int page, int pageSize) {

        // page and pageSize are forwarded untouched with no range check here, so a value such as
        // page 0 or a negative size reaches the model as given.
        model.getThreeTakeBoxList(token, page, pageSize, new ResultCallback<HttpResult<List<BlindBoxInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<BlindBoxInfoBean>> data) {
                if (isAttachView()) {
                    if (data.isSuccess()) {
                        mView.getThreeTakeBoxList(data.getData());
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
