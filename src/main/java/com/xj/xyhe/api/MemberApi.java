/*
 * Declares a single paged GET that fetches a user's membership-opening records as VipRecordBean
 * items.
 */
package com.xj.xyhe.api;

import com.xj.xyhe.model.entity.VipRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paging uses the page and size keys.
 */
public interface MemberApi {

    // 获取开通会员记录
    @GET("app/member/open/record")
    Observable<HttpResult<List<VipRecordBean>>> getVipRecordList(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);
}
