/*
 * Relays three shopping-cart requests to ShoppingCartModel and routes each reply back to the
 * attached view. Each public method forwards its arguments unchanged together with an anonymous
 * ResultCallback. When HttpResult.isSuccess() holds, that callback reports the reply's data
 * through the matching view method; otherwise it reports through mView.onFail. Replies are dropped
 * whenever isAttachView() is false, and each request's Disposable is handed to the base presenter
 * through setDisposable.
 */
package com.xj.xyhe.presenter.me;

import com.cjj.commonlibrary.http.callback.ResultCallback;
import com.cjj.commonlibrary.presenter.BasePresenter;
import com.xj.xyhe.api.HttpResult;
import com.xj.xyhe.model.entity.ShoppingCartBean;
import com.xj.xyhe.model.me.ShoppingCartContract;
import com.xj.xyhe.model.me.ShoppingCartModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.IShoppingCartView>
        implements ShoppingCartContract.IShoppingCartPresenter {

    /**
     * Obtained from ShoppingCartModel.newInstance() at field initialisation, so it exists before
     * any request method runs. Because it is public and not final, other code can reach or
     * reassign it.
     */
    public ShoppingCartModel model = ShoppingCartModel.newInstance();

    @Override
    public void getShoppingCartList(String userId, int page, int pageSize) {
        // page and pageSize go to the model as given, with no bounds check here, so a zero or
        // negative page reaches the model unchanged.
        model.getShoppingCartList(userId, page, pageSize,
                new ResultCallback<HttpResult<List<ShoppingCartBean>>>() {

                    @Override
                    public void onSuccess(HttpResult<List<ShoppingCartBean>> result) {
                        // The reply can arrive after the view has detached; the guard then drops
                        // it, so neither the data nor an error reaches the view.
                        if (isAttachView()) {
                            if (result.isSuccess()) {
                                mView.getShoppingCartList(result.getData());
                            } else {
                                // A reply that arrived but is not successful is shown through the
                                // same onFail as a request failure, with the server's status
                                // standing in as the code.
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
                        // Hands the request's Disposable to the base presenter; this class keeps
                        // no reference to it itself.
                        setDisposable(disposable);
                    }
                });
    }

    @Override
    public void updateShoppingCartNum(String cartId, int num) {
        model.updateShoppingCartNum(cartId, num, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        // The view receives the reply's String data as it is; this presenter does
                        // not parse it.
                        mView.updateShoppingCartNum(result.getData());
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
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

    @Override
    public void deleteShoppingCartGoods(int type, String goodsId, String skuId) {
        // type, goodsId and skuId are forwarded as given. The view learns only the reply's String
        // data, not which item the request named.
        model.deleteShoppingCartGoods(type, goodsId, skuId, new ResultCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> result) {
                if (isAttachView()) {
                    if (result.isSuccess()) {
                        mView.deleteShoppingCartGoods(result.getData());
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
            public void onDisposable(Disposable disposable) {
                setDisposable(disposable);
            }
        });
    }

}
