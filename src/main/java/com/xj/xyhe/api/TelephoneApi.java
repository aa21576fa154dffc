/*
 * Declares the phone top-up endpoints: a paged GET of past recharge records and a form POST that
 * requests a recharge.
 */
package com.xj.xyhe.api;

import com.xj.xyhe.model.entity.TelephoneRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The recharge amount is sent as the String field money rather than as a number, so the server
 * receives it in whatever format the caller passes.
 */
public interface TelephoneApi {

    // 获取用户话费记录
    @GET("app/member/recharge/record")
    Observable<HttpResult<List<TelephoneRecordBean>>> getTelephoneRecordList(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);

    // 充值
    @FormUrlEncoded
    @POST("app/member/recharge")
    Observable<HttpResult<String>> telephoneRecharge(@Field("userId") String userId, @Field("money") String money, @Field("mobile") String mobile, @Field("payType") String payType);
}
