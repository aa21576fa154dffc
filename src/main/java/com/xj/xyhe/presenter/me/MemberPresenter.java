/*
 * Asks MemberModel whether a user is a member and passes the MemberInfoBean, or a failure, to the
 * member view. The success callback checks the response envelope first and sends rejected
 * responses to onFail with the server's status and message. Transport failures reach the same
 * onFail with their own code.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.me.MemberContract;
import com.xj.xyhe.model.me.MemberModel;

import io.reactivex.disposables.Disposable;

/**
 * 会员Presenter
 */

public class MemberPresenter extends BasePresenter<MemberContract.IMemberView> implements MemberContract.IMemberPresenter{

    private MemberModel model = MemberModel.newInstance();

    @Override
    public void isMember(String userId) {
        model.isMember(userId, new ResultCallback<HttpResult<MemberInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<MemberInfoBean> bean) {
                if (isAttachView()) { //如果视图不为空则判断请求的状态
                    if (bean.isSuccess()) {
                        // The data is whatever the server returned inside a successful envelope.
                        // It goes to the view with no null check.
                        mView.isMember(bean.getData());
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
