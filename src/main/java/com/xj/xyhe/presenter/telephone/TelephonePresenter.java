/*
 * Handles phone-credit top-ups and the paged list of past top-ups, both through the TelephoneModel
 * field. The recharge call works like the payment presenters: a successful response becomes
 * mView.telephoneRecharge(data, mode), with mode 1 for the fixed H5 payment message and 2
 * otherwise. The record query hands the response's list straight to mView.getTelephoneRecordList.
 * In both, server-reported and request failures go to mView.onFail, nothing reaches the view once
 * isAttachView() is false, and each Disposable goes to setDisposable.
 */
package com.xj.xyhe.presenter.telephone;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.TelephoneRecordBean;
import com.xj.xyhe.model.telephone.TelephoneContract;
import com.xj.xyhe.model.telephone.TelephoneModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TelephonePresenter extends BasePresenter<TelephoneContract.ITelephoneView> implements TelephoneContract.ITelephonePresenter {
    
    //M实例化
    private TelephoneModel model = TelephoneModel.newInstance();

    /**
     * realPhone, rechargeMount and operator are passed to the model as strings, without validation
     * here.
     */
    @Override
    public void telephoneRecharge(String realPhone, String rechargeMount, String operator, String userId) {
        model.telephoneRecharge(realPhone, rechargeMount, operator, userId, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> httpResult) {
                if (isAttachView()){
                    if (httpResult.isSuccess()){
                        // An exact string match decides the mode; any other successful message,
                        // including an empty one, gives mode 2.
                        if (httpResult.getMsg().equals("首信易H5支付")){
                            //首信易跳转链接
                            mView.telephoneRecharge(httpResult.getData(), 1);
                        } else {
                            mView.telephoneRecharge(httpResult.getData(), 2);
                        }
                    } else  {
                        mView.onFail(httpResult.getStatus(), httpResult.getMsg());
                    }
                }
            }

            @Override
            public void onFail(int status, String failMessage) {
                if (isAttachView()){
                    mView.onFail(status, failMessage);
                }
            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    /**
     * No paging arithmetic is done here; pageSize and page go straight to the model.
     */
    @Override
    public void getTelephoneRecordList(String userId,int pageSize,int page) {
        model.getTelephoneRecordList(userId, pageSize, page, new ResultCallback<HttpResult<List<TelephoneRecordBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<TelephoneRecordBean>> httpResult) {
                if (isAttachView()){
                    if (httpResult.isSuccess()){
                        // The list is passed as received; an empty or null list gets no special
                        // handling in this presenter.
                        mView.getTelephoneRecordList(httpResult.getData());
                    }else {
                        mView.onFail(httpResult.getStatus(),httpResult.getMsg());
                    }
                }

            }

            @Override
            public void onFail(int status, String failMessage) {
                if (isAttachView()){
                    mView.onFail(status,failMessage);
                }

            }

            @Override
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }
}
