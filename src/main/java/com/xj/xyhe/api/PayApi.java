/*
 * Declares the Retrofit payment endpoints: paying for orders, boxes, postage, memberships,
 * extraction bundles and flash sales, plus box refunds, postage updates and a status query for H5
 * payments. Most payment calls return HttpResult of String, which the caller must interpret. The
 * pay type travels as a String form field named pay_type or payType, depending on the endpoint.
 */
package com.xj.xyhe.api;

import com.xj.xyhe.model.entity.H5PayStatusBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayApi {

    // 支付方式
    String WECHAT_PAY = "微信支付";
    /**
     * Constants declared in an interface are implicitly public static final. These String labels
     * are compile-time constants, so every class that uses them holds its own copy of the value
     * and must be recompiled if a label changes.
     */
    String ALI_PAY = "支付宝支付";
    String ALI_PAY_H5 = "支付宝H5支付";
    String SXY_PAY = "首信易H5支付";

    /**
     * Like the labels above, these int values are inlined into every class that reads them, so a
     * changed value only takes effect after those classes are recompiled.
     */
    int ALIPAY_SDK_TYPE = 2;
    int SHOUXINYI_PAY_TYPE = 1;

    // 盲盒退款
    @FormUrlEncoded
    @POST("app/return/box")
    Observable<HttpResult<String>> boxRefund(@Field("id") String id);

    // 订单支付
    @FormUrlEncoded
    @POST("pay/infopay")
    Observable<HttpResult<String>> payGoods(@Header("version") String version,
                                            @Field("userid") String mUserId, @Field("ordercode") String mOrderCode,
                                            @Field("pay_type") String mPayType, @Field("addressid") String mAddressId);

    // 盲盒购买
    @FormUrlEncoded
    @POST("pay/buyBox")
    Observable<HttpResult<String>> payBox(@Header("version") String version,
                                          @Field("userid") String mUserId, @Field("boxid") String mBoxId,
                                          @Field("num") int mNum, @Field("pay_type") String mPayType,
                                          @Field("userCouponId") String useCouponId, @Field("greatBoxIds") String orderCode,
                                          @Field("isGreat") String isGreat);

    // 查询H5支付状态
    @GET("pay/shouxinyi/search")
    Observable<HttpResult<H5PayStatusBean>> isShouXinyiPay(@Query("orderNo") String orderNo);

    // 运费支付
    @FormUrlEncoded
    @POST("pay/postagePay")
    Observable<HttpResult<String>> payPostage(@Header("version") String version, @Field("userid") String mUserId,
                                              @Field("ordercode") String mOrderCode, @Field("pay_type") String mPayType,
                                              @Field("isNew") boolean isNew, @Field("addressid") String mAddressId,
                                              @Field("num") int num);

    // 更新运费信息
    @GET("app/shop/update/postage")
    Observable<HttpResult<String>> updatePostageInfo(@Query("addressid") String addressId, @Query("num") int num, @Query("ordercode") String ordercode);

    // 开通会员
    @FormUrlEncoded
    @POST("app/member/open")
    Observable<HttpResult<String>> payMember(@Header("version") String version, @Field("userId") String userId, @Field("money") String money, @Field("payType") String payType, @Field("memberType") int mType, @Field("callbackUrl") String callbackUrl, @Field("callbackType") int callbackType);

    // 提取并开通会员支付
    @FormUrlEncoded
    @POST("app/union/pay/extract/member")
    Observable<HttpResult<String>> extractPayMember(@Header("version") String version, @Field("userId") String userId, @Field("ordercode") String orderCode, @Field("addressid") String addressid, @Field("boxopenids") String boxopenids, @Field("memberType") int memberType, @Field("payType") String payType, @Field("callbackUrl") String callbackUrl, @Field("callbackType") int callbackType);

    // 秒杀支付
    @FormUrlEncoded
    @POST("app/snap/up/pay")
    Observable<HttpResult<String>> secondsKillPay(@Field("userId") String userId, @Field("snapUpBoxId") String snapUpBoxId, @Field("boxId") String boxId, @Field("num") int num, @Field("payType") String paytype);
}
