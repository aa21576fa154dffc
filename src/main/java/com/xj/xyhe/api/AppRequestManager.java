/*
 * Builds one shared Retrofit instance on an OkHttp client with a 15-second connect timeout, a
 * 30-second read timeout and a common interceptor given an empty map. Bodies are parsed with Gson,
 * and results come back as RxJava2 Observables. Service implementations are handed out through
 * create.
 */
package com.xj.xyhe.api;

import com.cjj.commonlibrary.BuildConfig;
import com.cjj.commonlibrary.http.interceptor.HttpCommonInterceptor;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app. The server is BuildConfig.baseURL unless the system
 * property xyhe.baseUrl names another.
 */
public class AppRequestManager {

    public static final String BASE_URL_PROPERTY = "xyhe.baseUrl";

    /**
     * volatile, so the double-checked lock in getInstance never hands out a half-built object.
     */
    private static volatile AppRequestManager instance;

    private final Retrofit retrofit;

    private AppRequestManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HttpCommonInterceptor(new HashMap<>()))
                .build();
        // Retrofit rejects a base URL without a trailing slash, and the relative service paths are
        // appended to the path of that URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, BuildConfig.baseURL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static AppRequestManager getInstance() {
        if (instance == null) {
            synchronized (AppRequestManager.class) {
                if (instance == null) {
                    instance = new AppRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a proxy whose methods build requests on this one client; pass an interface such as
     * Api or BoxApi.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
