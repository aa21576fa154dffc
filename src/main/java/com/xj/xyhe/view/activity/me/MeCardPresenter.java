/*
 * Links MeCardModel to an attached IMeCardView for three requests: a paged card list, a user's box
 * card list for an order and card, and using a card. Each method gives the model a ResultCallback.
 * When the view is attached, it passes successful data on, or passes the result's status and
 * message, or a transport failure, to onFail. Each subscription's Disposable is handed to
 * setDisposable.
 */
package com.xj.xyhe.view.activity.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.CardInfoBean;
import com.xj.xyhe.model.entity.OpenBoxBean;
import com.xj.xyhe.model.me.MeCardContract;
import com.xj.xyhe.model.me.MeCardModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MeCardPresenter extends BasePresenter<MeCardContract.IMeCardView> implements MeCardContract.IMeCardPresenter {
    /**
     * One model instance is created with each presenter and used for all three requests.
     */
    private MeCardModel model = MeCardModel.newInstance();

    @Override
    public void getMeCardInfoList(String userId, int pageNum, int pageSize) {
        model.getMeCardInfoList(userId, pageNum,pageSize, new ResultCallback<HttpResult<List<CardInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CardInfoBean>> result) {
                // Responses that arrive after the view has detached are dropped, so a closed
                // screen is never called back.
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getMeCardInfoList(result.getData());
                    } else {
                        // The result's status is used as the code, so a server-side rejection
                        // reaches the view through the same onFail as a network failure.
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
            public void onDisposable(Disposable d) {
                // Hands the subscription to BasePresenter through setDisposable.
                setDisposable(d);
            }
        });
    }

    @Override
    public void getUserBoxCardList(String orderId, String cardId) {
        model.getUserBoxCardList(orderId, cardId, new ResultCallback<HttpResult<List<CardInfoBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<CardInfoBean>> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getUserBoxCardList(result.getData());
                    } else {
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
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }

    @Override
    public void useCard(String orderId, String cardId, boolean isCcCard) {
        // isCcCard is not sent to the model; the callback captures it and passes it back to the
        // view with the result.
        model.useCard(orderId, cardId, new ResultCallback<HttpResult<OpenBoxBean>>() {
            @Override
            public void onSuccess(HttpResult<OpenBoxBean> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.useCard(result.getData(),isCcCard);
                    } else {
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
            public void onDisposable(Disposable d) {
                setDisposable(d);
            }
        });
    }
}
