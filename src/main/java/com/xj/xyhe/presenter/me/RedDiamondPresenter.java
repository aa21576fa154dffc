/*
 * Loads a page of a user's red-diamond records via RedDiamondModel and gives the list to the view.
 * Server-side rejection and transport failure both surface through onFail, and only while a view
 * is attached.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.RedDiamondInfoBean;
import com.xj.xyhe.model.me.RedDiamondContract;
import com.xj.xyhe.model.me.RedDiamondModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 红钻明细Presenter
 */

public class RedDiamondPresenter extends BasePresenter<RedDiamondContract.IRedDiamondView> implements RedDiamondContract.IRedDiamondPresenter{

    private RedDiamondModel model = RedDiamondModel.newInstance();

    @Override
    public void getRedDiamondRecord(String userId, int page, int size) {
        model.getRedDiamondRecord(userId, page, size, new ResultCallback<HttpResult<List<RedDiamondInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<RedDiamondInfoBean>> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        mView.getRedDiamondRecord(bean.getData());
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
