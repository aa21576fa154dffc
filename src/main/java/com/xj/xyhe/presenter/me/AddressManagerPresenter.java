/*
 * Handles address management for the attached view through AddressManagerModel: adding, deleting
 * and updating an address, loading a page of addresses, and loading the default address. Each of
 * the five methods starts one model request with its own callback, and every callback follows one
 * pattern. It forwards the data on success, forwards status and message on a rejected reply or
 * failed request, and does nothing once the view is detached. The methods share only the model
 * field and the view, and nothing here stops several requests from running at once.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.AddressInfoBean;
import com.xj.xyhe.model.me.AddressManagerContract;
import com.xj.xyhe.model.me.AddressManagerModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressManagerPresenter extends BasePresenter<AddressManagerContract.IAddressManagerView> implements AddressManagerContract.IAddressManagerPresenter {

    private AddressManagerModel model;

    public AddressManagerPresenter() {
        model=AddressManagerModel.newInstance();
    }

    @Override
    public void addAddress(String phone, String person, String city, String title, String areaCode, int isDefault) {
        // isDefault is an int passed through as given, with no range check in this class. Which
        // values are accepted is decided beyond this presenter.
        model.addAddress(phone, person, city, title, areaCode, isDefault, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // Write operations return only a string payload, which the view receives
                        // as is. This presenter does not reload the list afterward; call
                        // getAddressList for that.
                        mView.addAddress(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAttachView()) {
                    mView.onFail(code, message);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void deleteAddress(String address) {
        model.deleteAddress(address, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.deleteAddress(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAttachView()) {
                    mView.onFail(code, message);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void updateAddress(String address, String key, String mobile, String top, int id, String secret) {
        // All six values, including the int id, are forwarded unchanged. The presenter neither
        // checks them nor keeps them after the call.
        model.updateAddress(address, key, mobile, top, id, secret, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.updateAddress(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAttachView()) {
                    mView.onFail(code, message);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void getAddressList(String token, int pageSize, int pageNo) {
        // The list request takes a token from the caller rather than reading one itself. pageSize
        // comes before pageNo both in this signature and in the model call.
        model.getAddressList(token, pageSize, pageNo, new ResultCallback<HttpResult<List<AddressInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<AddressInfoBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getAddressList(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAttachView()) {
                    mView.onFail(code, message);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void getDefaultAddress(String userId) {
        model.getDefaultAddress(userId, new ResultCallback<HttpResult<AddressInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<AddressInfoBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // The single default address reaches the view through its own method,
                        // separate from getAddressList. A view showing both must therefore handle
                        // the two replies arriving in either order.
                        mView.getDefaultAddress(result.getData());
                    } else {
                        mView.onFail(result.getStatus(), result.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (isAttachView()) {
                    mView.onFail(code, message);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                // setDisposable receives the handle from each of the five requests; this class
                // keeps no handle of its own.
                setDisposable(disposable);
            }
        });
    }
}
