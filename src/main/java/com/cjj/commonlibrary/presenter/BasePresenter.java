package com.cjj.commonlibrary.presenter;

import com.cjj.commonlibrary.view.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view while it is attached and the requests it started; detaching cancels them.
 */
public abstract class BasePresenter<V extends IBaseView> {

    protected V mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        compositeDisposable.clear();
    }

    public boolean isAttachView() {
        return mView != null;
    }

    public void setDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
