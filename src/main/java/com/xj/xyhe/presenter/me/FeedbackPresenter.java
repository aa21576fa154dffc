/*
 * Submits feedback and loads a feedback list through FeedbackModel for the attached view.
 * commitFeedback sends three strings and returns the server's string reply, while getFeedbackList
 * sends a person string and two int filters and returns a list. Both report failures to the same
 * onFail. Neither call refreshes the other, so after committing, the view must ask for the list
 * again if it wants to show the new entry.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.FeedbackBean;
import com.xj.xyhe.model.me.FeedbackContract;
import com.xj.xyhe.model.me.FeedbackModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.IFeedbackView> implements FeedbackContract.IFeedbackPresenter {

    private FeedbackModel model;

    public FeedbackPresenter() {
        model=FeedbackModel.newInstance();
    }

    @Override
    public void commitFeedback(String feedbackId, String identification, String content) {
        // The three strings are forwarded in the order received, and nothing here checks for empty
        // or null content before the request is sent.
        model.commitFeedback(feedbackId, identification, content, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.commitFeedback(result.getData());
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
    public void getFeedbackList(String feinPerson, int feinType, int isPlay) {
        // feinType and isPlay are plain ints passed to the model with no range check in this
        // class.
        model.getFeedbackList(feinPerson, feinType, isPlay, new ResultCallback<HttpResult<List<FeedbackBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<FeedbackBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getFeedbackList(result.getData());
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
                // Both requests register their handles through the same setDisposable call.
                setDisposable(disposable);
            }
        });
    }
}
