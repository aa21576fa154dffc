/*
 * Declares the Retrofit endpoints for the user's coupons and cards. They list coupons and cards,
 * find which blind boxes a coupon or card can pay for, list the cards usable on a box, and spend a
 * card. useCard replies with the same OpenBoxBean that opening a box in BoxApi returns.
 */
package com.xj.xyhe.api;

import com.xj.xyhe.model.entity.BlindBoxInfoBean;
import com.xj.xyhe.model.entity.CanUseCouponBean;
import com.xj.xyhe.model.entity.CardInfoBean;
import com.xj.xyhe.model.entity.CouponInfoBean;
import com.xj.xyhe.model.entity.OpenBoxBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The coupon and card box lookups take classify as a String and pass it through unchanged.
 * getUserCanUserCoupon pages with pageIndex and pageSize, sent as page and rows like the other
 * list calls. As elsewhere, a null String argument is left out of the request.
 */
public interface CouponApi {

    // 我的优惠券
    @GET("app/coupon/list")
    Observable<HttpResult<List<CouponInfoBean>>> getCouponList(@Query("userid") String userId, @Query("state") String state,
                                                               @Query("page") int page, @Query("rows") int pageSize);

    // 可用优惠券
    @GET("app/coupon/canUse")
    Observable<HttpResult<List<CanUseCouponBean>>> getUserCanUserCoupon(@Query("userid") String userId, @Query("token") String token,
                                                                        @Query("page") int pageIndex, @Query("rows") int pageSize);

    // 优惠券可用盲盒
    @GET("app/coupon/boxList")
    Observable<HttpResult<List<BlindBoxInfoBean>>> getBoxByCouponList(@Query("classify") String classify, @Query("couponId") String couponId);

    // 卡片可用盲盒
    @GET("app/card/boxList")
    Observable<HttpResult<List<BlindBoxInfoBean>>> getBoxByCardList(@Query("classify") String classify, @Query("cardId") String cardId);

    // 我的卡片
    @GET("app/card/list")
    Observable<HttpResult<List<CardInfoBean>>> getMeCardInfoList(@Query("userid") String userId, @Query("page") int page,
                                                                 @Query("rows") int pageSize);

    // 盲盒可用卡片
    @GET("app/card/boxCardList")
    Observable<HttpResult<List<CardInfoBean>>> getUserBoxCardList(@Query("classify") String classify, @Query("boxid") String boxId);

    // 使用卡片
    @FormUrlEncoded
    @POST("app/card/use")
    Observable<HttpResult<OpenBoxBean>> useCard(@Field("userid") String userId, @Field("cardId") String cardId);
}
