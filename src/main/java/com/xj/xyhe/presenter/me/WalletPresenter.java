/*
 * Fetches one page of wallet records through WalletModel. It hands the list, or a failure code and
 * message, to the attached view, ignoring replies once isAttachView() is false.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.WalletRecordBean;
import com.xj.xyhe.model.me.WalletContract;
import com.xj.xyhe.model.me.WalletModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WalletPresenter extends BasePresenter<WalletContract.IWalletView>
        implements WalletContract.IWalletPresenter {

    private WalletModel model;

    public WalletPresenter() {
        model = WalletModel.newInstance();
    }

    @Override
    public void getWalletRecord(String possessor, int type, int page, int pageSize) {
        // possessor, type, page and pageSize are forwarded unchanged. This class does not track
        // pages, so each call loads only the page the caller asks for.
        model.getWalletRecord(possessor, type, page, pageSize, new ResultCallback<HttpResult<List<WalletRecordBean>>>() {

            @Override
            public void onSuccess(HttpResult<List<WalletRecordBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // The list from getData() is passed on as received, including when it is
                        // empty.
                        mView.getWalletRecord(result.getData());
                    } else {
                        // An unsuccessful reply uses its own status and message in the same onFail
                        // as a transport failure.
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
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

}
