/*
 * Declares the Retrofit endpoints for opening boxes, order confirmation, recommendations, shared
 * orders, swapping a won item for another product, winning records, seconds-kill sessions and
 * pick-up of won goods. As with the other interfaces, each call returns an Observable of
 * HttpResult. A call does nothing until it is subscribed, and success is read from the status, not
 * from the absence of an error.
 */
package com.xj.xyhe.api;

import com.xj.xyhe.model.entity.BlindBoxInfoBean;
import com.xj.xyhe.model.entity.BoxPayDetailsBean;
import com.xj.xyhe.model.entity.BoxRecommendedBean;
import com.xj.xyhe.model.entity.BoxShareRecordBean;
import com.xj.xyhe.model.entity.GoodsExtractDetailsBean;
import com.xj.xyhe.model.entity.GoodsExtractInfoBean;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.entity.IsBuyZeroBean;
import com.xj.xyhe.model.entity.OpenBoxBean;
import com.xj.xyhe.model.entity.SecondsKillBean;
import com.xj.xyhe.model.entity.SecondsKillDetailsBean;
import com.xj.xyhe.model.entity.SecondsKillTimeBean;
import com.xj.xyhe.model.entity.WinningRecordBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The two goodsReplacement overloads post to one path. The longer one also sends a version request
 * header and a channel form field, and the shorter one sends neither. getBoxRecommendedList is
 * overloaded across two different paths, so the argument list alone picks the endpoint: (typeId,
 * content, page, rows) goes to recommendedList, and (userid, page, rows) goes to
 * recommendedBoxList. getSecondsKillList takes its type as a String and sends it as written. Any
 * null String argument is left out of the request.
 */
public interface BoxApi {

    // 开盒
    @FormUrlEncoded
    @POST("app/box/open")
    Observable<HttpResult<OpenBoxBean>> openBlindBox(@Field("code") String code, @Field("token") String token);

    // 试玩开盒
    @FormUrlEncoded
    @POST("app/box/openTry")
    Observable<HttpResult<OpenBoxBean>> openTryBlindBox(@Field("token") String token);

    // 盲盒订单确认信息
    @GET("app/box/payDetails")
    Observable<HttpResult<BoxPayDetailsBean>> getBoxPayDetails(@Query("boxid") String boxId, @Query("payId") String payId,
                                                               @Query("page") int page, @Query("rows") int pageSize);

    // 推荐盲盒(加购、提货页)
    @GET("app/box/recommendedList")
    Observable<HttpResult<List<BoxRecommendedBean>>> getBoxRecommendedList(@Query("typeId") String boxTypeId, @Query("content") String content,
                                                                          @Query("page") int page, @Query("rows") int pageSize);

    // 推荐盲盒
    @GET("app/box/recommendedBoxList")
    Observable<HttpResult<List<BlindBoxInfoBean>>> getBoxRecommendedList(@Query("userid") String userId, @Query("page") int page,
                                                                        @Query("rows") int pageSize);

    // 晒单记录
    @GET("app/box/shareRecord")
    Observable<HttpResult<List<BoxShareRecordBean>>> getBoxShareRecord(@Query("userid") String userId, @Query("page") int page,
                                                                       @Query("rows") int pageSize);

    // 可置换商品 (sort 1 综合, 2 price up, 3 price down)
    @GET("app/box/replacementGoods")
    Observable<HttpResult<List<GoodsInfoBean>>> getGoodsList(@Query("shopId") String shopId, @Query("sort") int sort);

    // 置换商品
    @FormUrlEncoded
    @POST("app/box/replacement")
    Observable<HttpResult<String>> goodsReplacement(@Field("userid") String userId, @Field("shopid") String goodsId,
                                                    @Field("boxid") String userGoodsId, @Field("colorid") String colorId,
                                                    @Field("sizeid") String sizeId);

    // 置换商品(渠道)
    @FormUrlEncoded
    @POST("app/box/replacement")
    Observable<HttpResult<String>> goodsReplacement(@Header("version") String version, @Field("userid") String userId,
                                                    @Field("shopid") String goodsId, @Field("boxid") String userGoodsId,
                                                    @Field("colorid") String colorId, @Field("sizeid") String sizeId,
                                                    @Field("channel") String channel);

    // 今日中奖记录
    @GET("app/box/todayWinning")
    Observable<HttpResult<List<WinningRecordBean>>> getTodayWinningRecord(@Query("page") int pageNum, @Query("rows") int pageList);

    // 历史中奖记录
    @GET("app/box/historyWinning")
    Observable<HttpResult<List<WinningRecordBean>>> getHistoryWinningRecord(@Query("page") int pageNum, @Query("rows") int pageList);

    // 秒杀场次
    @GET("app/snapUp/timeList")
    Observable<HttpResult<List<SecondsKillTimeBean>>> getSecondsKillTimeList();

    // 秒杀盲盒
    @GET("app/snapUp/boxList")
    Observable<HttpResult<List<SecondsKillBean>>> getSecondsKillList(@Query("snapUpDateId") String timeId, @Query("type") String type,
                                                                     @Query("page") int pageNum, @Query("rows") int pageSize);

    // 秒杀详情
    @GET("app/snapUp/details")
    Observable<HttpResult<SecondsKillDetailsBean>> getSecondsKillDetails(@Query("id") String killId);

    // 三抽盲盒
    @GET("app/box/threeDrawList")
    Observable<HttpResult<List<BlindBoxInfoBean>>> getThreeBrawBlindBoxList(@Query("userid") String userId, @Query("page") int page,
                                                                           @Query("rows") int pageSize);

    // 是否购买过0元盲盒
    @GET("app/box/isBuyZero")
    Observable<HttpResult<IsBuyZeroBean>> isBuyZeroBox(@Query("userid") String userIds);

    // 提货详情
    @GET("app/extract/details")
    Observable<HttpResult<GoodsExtractDetailsBean>> goodsExtractDetails(@Query("boxopenids") String boxOpenIds, @Query("userid") String userId);

    // 提交提货
    @FormUrlEncoded
    @POST("app/extract/submit")
    Observable<HttpResult<GoodsExtractInfoBean>> submitGoodsExtract(@Field("userid") String userId, @Field("ordercode") String orderCode,
                                                                    @Field("addressid") String addressId, @Field("boxopenids") String boxOpenIds);
}
