/*
 * Pages through a user's membership records via MemberRecordModel and hands each page's list to
 * the record view. Success, server rejection and transport failure are split inside one
 * ResultCallback, and nothing reaches the view once isAttachView() is false.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.VipRecordBean;
import com.xj.xyhe.model.me.MemberRecordContract;
import com.xj.xyhe.model.me.MemberRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 会员记录Presenter
 */

public class MemberRecordPresenter extends BasePresenter<MemberRecordContract.IMemberRecordView> implements MemberRecordContract.IMemberRecordPresenter{

    private MemberRecordModel model = MemberRecordModel.newInstance();

    @Override
    public void getMemberRecordList(String userId, int page, int size) {
        model.getMemberRecordList(userId, page, size, new ResultCallback<HttpResult<List<VipRecordBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<VipRecordBean>> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        mView.getMemberRecordList(bean.getData());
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
