/*
 * Callback contract that reports a failure code and message, a success value, or the call's RxJava
 * Disposable.
 */
package com.cjj.commonlibrary.http.callback;

import io.reactivex.disposables.Disposable;

public interface ResultCallback<M> {
     void onFail(int code,String message);

     void onSuccess(M m);

     void  onDisposable(Disposable disposable);
    }
