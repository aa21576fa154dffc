/*
 * Declares the Retrofit endpoints for login, agreements, versions, the blind-box catalogue, box
 * contents, odds, purchase records and diamond balances. Each method returns an Observable that
 * sends its request only when subscribed. Its reply comes wrapped in an HttpResult, so check
 * isSuccess before reading getData. Implementations come from AppRequestManager.create, which
 * resolves each relative path against the configured base URL.
 */
package com.xj.xyhe.api;

import com.xj.xyhe.model.entity.AgreementInfoBean;
import com.xj.xyhe.model.entity.BlindBoxDetailsBean;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;
import com.xj.xyhe.model.entity.BlindBoxLikeBean;
import com.xj.xyhe.model.entity.BlindBoxTypeBean;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.entity.BoxBuyRecordBean;
import com.xj.xyhe.model.entity.HomeBlindBoxBean;
import com.xj.xyhe.model.entity.LoginInfoBean;
import com.xj.xyhe.model.entity.RedDiamondInfoBean;
import com.xj.xyhe.model.entity.VersionUpdateBean;
import com.xj.xyhe.model.entity.WinningRateBean;
import com.xj.xyhe.presenter.box.RecommendedBoxBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    // 发送验证码
    @FormUrlEncoded
    @POST("app/login/sendSms")
    Observable<HttpResult<String>> sendSmsCode(@Field("phone") String phone);

    // 注册并登录
    @FormUrlEncoded
    @POST("app/login/register")
    Observable<HttpResult<LoginInfoBean>> loginAndRegister(@Field("phone") String phone, @Field("code") String code,
                                                           @Field("password") String pwd, @Field("inviter") String inviter,
                                                           @Field("imeiId") String imeiId);

    // 密码登录
    @FormUrlEncoded
    @POST("app/login/pwdLogin")
    Observable<HttpResult<LoginInfoBean>> pwdLogin(@Field("type") int type, @Field("phone") String phone, @Field("password") String pwd);

    // 验证码登录
    @FormUrlEncoded
    @POST("app/login/codeLogin")
    Observable<HttpResult<LoginInfoBean>> codeLogin(@Field("type") int type, @Field("phone") String phone, @Field("code") String code);

    // 忘记密码
    @FormUrlEncoded
    @POST("app/login/forgetPwd")
    Observable<HttpResult<String>> forgetPwd(@Field("phone") String phone, @Field("code") String code, @Field("password") String pwd);

    // 一键登录
    @FormUrlEncoded
    @POST("app/login/oneKeyLogin")
    Observable<HttpResult<LoginInfoBean>> oneKeyLogin(@Field("accessToken") String accessToken, @Field("openId") String openId);

    // 协议信息
    @GET("app/agreement/info")
    Observable<HttpResult<AgreementInfoBean>> getAgreementInfo();

    // 版本信息
    @GET("app/version/info")
    Observable<HttpResult<VersionUpdateBean>> getVersionInfo(@Query("version") String version);

    // 首页盲盒
    @GET("app/home/boxList")
    Observable<HttpResult<List<HomeBlindBoxBean>>> getBlindBoxList(@Query("page") int page, @Query("rows") int size);

    // 首页新人专享盲盒
    @GET("app/home/newUserBoxList")
    Observable<HttpResult<List<HomeBlindBoxBean>>> getHomeNewUserZxBoxList(@Query("userid") String userId);

    // 盲盒分类
    @GET("app/box/typeList")
    Observable<HttpResult<List<BlindBoxTypeBean>>> getBlindBoxTypeList();

    // 盲盒列表
    @GET("app/box/list")
    Observable<HttpResult<List<BlindBoxInfoBean>>> getBlindBoxListInfo(@Query("typeId") String boxId, @Query("content") String content,
                                                                       @Query("brand") String brand, @Query("page") int page,
                                                                       @Query("rows") int pageSize);

    // 盲盒列表
    @GET("app/box/list")
    Observable<HttpResult<List<BlindBoxInfoBean>>> getBlindBoxListInfo(@Query("userid") String userId, @Query("page") int page,
                                                                       @Query("rows") int pageSize);

    // 搜索盲盒
    @GET("app/box/search")
    Observable<HttpResult<List<BlindBoxInfoBean>>> getBlindBoxListInfoBySearch(@Query("content") String content, @Query("brand") String brand,
                                                                               @Query("page") int page, @Query("rows") int pageSize);

    // 按分类获取盲盒
    @GET("app/box/listByType")
    Observable<HttpResult<List<BlindBoxInfoBean>>> getBlindBoxListInfoByType(@Query("userid") String userId, @Query("typeId") String typeId,
                                                                             @Query("page") int page, @Query("rows") int pageSize);

    // 新人专享盲盒
    @GET("app/box/newUserList")
    Observable<HttpResult<List<BlindBoxInfoBean>>> getNewUserZxBoxList(@Query("userid") String userId);

    // 盲盒详情
    @GET("app/box/details")
    Observable<HttpResult<BlindBoxDetailsBean>> getBlindBoxDetails(@Query("boxid") String boxId, @Query("userid") String userId);

    // 盲盒价格
    @GET("app/box/money")
    Observable<HttpResult<BlindBoxDetailsBean.InfoDTO>> selectBoxMoney(@Query("boxid") String boxId);

    // 猜你喜欢
    @GET("app/box/likeList")
    Observable<HttpResult<List<BlindBoxLikeBean>>> getBlindBoxLikeList(@Query("boxid") String boxId);

    // 盲盒内商品
    @GET("app/box/goodsList")
    Observable<HttpResult<List<RecommendedBoxBean>>> getRecommendedBoxList(@Query("boxid") String boxId, @Query("page") int page,
                                                                           @Query("rows") int pageSize);

    // 盲盒内商品(新人页)
    @GET("app/box/goodsList")
    Observable<HttpResult<List<RecommendedBoxBean>>> getRecommendedBoxList(@Query("boxid") String boxId, @Query("page") int page,
                                                                           @Query("type") int type, @Query("rows") int pageSize);

    // 盲盒内商品(OPPO)
    @GET("app/box/goodsList")
    Observable<HttpResult<List<RecommendedBoxBean>>> getRecommendedBoxOppoList(@Query("boxid") String boxId, @Query("page") int page,
                                                                               @Query("rows") int pageSize);

    // 盲盒内商品(OPPO, 新人页)
    @GET("app/box/goodsList")
    Observable<HttpResult<List<RecommendedBoxBean>>> getRecommendedBoxOppoList(@Query("boxid") String boxId, @Query("page") int page,
                                                                               @Query("type") int type, @Query("rows") int pageSize);

    // 盲盒内商品(按等级名)
    @GET("app/box/goodsList")
    Observable<HttpResult<List<RecommendedBoxBean>>> getRecommendedBoxByType(@Query("boxid") String boxId, @Query("levelId") String type,
                                                                             @Query("page") int page, @Query("rows") int pageSize);

    // 中奖概率
    @GET("app/box/winningRate")
    Observable<HttpResult<WinningRateBean>> getWinningRateInfo(@Query("boxid") String articleId);

    // 购买记录
    @GET("app/box/buyRecordList")
    Observable<HttpResult<List<BoxBuyRecordBean>>> getBoxBuyRecordList();

    // 商品可用蓝钻
    @GET("app/blueDiamond/goods")
    Observable<HttpResult<BlueDiamondInfoBean>> getGoodsBlueDiamondInfo(@Query("userid") String userId, @Query("shopid") String goodsId);

    // 盲盒可用蓝钻
    @GET("app/blueDiamond/box")
    Observable<HttpResult<BlueDiamondInfoBean>> getBoxBlueDiamondInfo(@Query("id") String id, @Query("specId") String specId,
                                                                      @Query("immutable") boolean immutable, @Query("place") int place);

    // 红钻记录
    @GET("app/redDiamond/record")
    Observable<HttpResult<List<RedDiamondInfoBean>>> getRedDiamondRecord(@Query("userid") String userId, @Query("page") int page,
                                                                         @Query("rows") int rows);
}
