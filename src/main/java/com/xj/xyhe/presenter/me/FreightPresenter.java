/*
 * Requests freight information through FreightModel and delivers it to the attached view as a
 * BlueDiamondInfoBean. getFreightInfoV2 forwards its six arguments, five strings and the int sale,
 * to the model in the order received. It then either passes the reply data to the view's
 * getFreightInfoV2 or sends the status and message to onFail.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.me.FreightContract;
import com.xj.xyhe.model.me.FreightModel;

import io.reactivex.disposables.Disposable;

public class FreightPresenter extends BasePresenter<FreightContract.IFreightView> implements FreightContract.IFreightPresenter {

    private FreightModel model;

    public FreightPresenter() {
        model = FreightModel.newInstance();
    }

    @Override
    public void getFreightInfoV2(String buyPrice, String validator, int sale, String phone, String skuId,String banned) {
        model.getFreightInfoV2(buyPrice, validator, sale, phone, skuId, banned, new ResultCallback<HttpResult<BlueDiamondInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<BlueDiamondInfoBean> result) {
                // The isAttachView check guards every view call, so a reply arriving after detach
                // is discarded without error.
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.getFreightInfoV2(result.getData());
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
}
