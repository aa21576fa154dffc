package com.cjj.commonlibrary.model;

import com.cjj.commonlibrary.http.callback.ResultCallback;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.HttpException;

/**
 * Runs a request on the io scheduler and hands its result to the callback on the main thread.
 */
public class BaseModel {

    /** Code passed to onFail when no HTTP status came back (no connection, bad reply). */
    public static final int NETWORK_ERROR = -1;

    @SuppressWarnings("unchecked")
    protected <T> void subscribe(Observable<T> observable, final ResultCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onDisposable(d);
                    }

                    @Override
                    public void onNext(T t) {
                        callback.onSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        int code = e instanceof HttpException ? ((HttpException) e).code() : NETWORK_ERROR;
                        callback.onFail(code, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * One form part per file under the name at the same index, plus the text fields of params.
     */
    protected MultipartBody parseMultipartBodys(File[] files, String[] names, Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < files.length; i++) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), files[i]);
            builder.addFormDataPart(names[i], files[i].getName(), body);
        }
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
