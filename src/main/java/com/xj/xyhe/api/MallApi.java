/*
 * Declares the Retrofit endpoints for the mall: home-page data, product lists by page, category or
 * search, product details, adding to the cart, zero-price exchange and after-sale requests. Each
 * method returns an RxJava Observable wrapping HttpResult, so Retrofit needs an RxJava 2 call
 * adapter to build it, and no request is sent until something subscribes. GET methods put their
 * arguments in the query string, while @FormUrlEncoded POST methods send them as form fields. The
 * keys must match the server's names exactly, including case, which varies here between userid and
 * userId.
 */
package com.xj.xyhe.api;

import com.xj.xyhe.model.entity.GoodsClassifyBean;
import com.xj.xyhe.model.entity.GoodsInfoBean;
import com.xj.xyhe.model.entity.MallBannerBean;
import com.xj.xyhe.model.entity.MallGoodsTypeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MallApi {

    // 零购商品兑换
    @FormUrlEncoded
    @POST("app/shop/permutation/zero/money")
    Observable<HttpResult<String>> zeroGoodsZh(@Field("userid") String mUserId, @Field("shopId") String mShopId,
                                               @Field("userBoxId") String mUserBoxId, @Field("colorid") String mColorId,
                                               @Field("sizeid") String mSizeId);

    /**
     * Takes no arguments and yields the raw String payload of the isEnable endpoint; no bean type
     * is mapped here, so the caller decides what that string means.
     */
    @GET("app/return/isEnable")
    Observable<HttpResult<String>> bannerSwitch();

    // 获取商城首页广告
    @GET("app/mall/selectHomeData")
    Observable<HttpResult<MallBannerBean>> getMallBanner();

    // 获取商城首页广告
    @GET("app/mall/selectHomeData")
    Observable<HttpResult<MallBannerBean>> getMallBanner(@Query("type") String mType);

    // 获取商城首页广告
    @GET("app/mall/selectHomeData")
    Observable<HttpResult<MallBannerBean>> getMallBanner(@Query("type") String mType, @Query("userId") String mUserId);

    // 获取商城商品
    @GET("app/mall/selectShopList")
    Observable<HttpResult<List<GoodsInfoBean>>> getGoodsList(@Query("page") int mPage, @Query("rows") int mPageSize);

    // 按分类获取标签商品
    @FormUrlEncoded
    @POST("app/welfare/getLabelProdListByCategoryId")
    Observable<HttpResult<List<GoodsInfoBean>>> getGoodsList(@Field("categoryId") String mCategoryId, @Field("memberId") String mMemberId,
                                                             @Field("pageNum") int mPage, @Field("pageSize") int mPageSize,
                                                             @Field("orderBy") String mOrderBy);

    // 获取零购商品
    @GET("app/shop/permutation/activity/newuser/list")
    Observable<HttpResult<List<GoodsInfoBean>>> getZeroGoodsList(@Query("page") int mPage, @Query("size") int mPageSize);

    // 获取商城商品类型
    @GET("app/mall/selectShoptypeList")
    Observable<HttpResult<List<MallGoodsTypeBean>>> getGoodsTypeList();

    // 添加购物车
    @FormUrlEncoded
    @POST("app/shop/addOrderShop")
    Observable<HttpResult<String>> addShoppingCart(@Field("shopid") String mShopId, @Field("userid") String mUserId,
                                                   @Field("colorid") String mColorId, @Field("sizeid") String mSizeId,
                                                   @Field("num") int mNum);

    // 获取商品详情
    @GET("app/shop/selectShopById")
    Observable<HttpResult<GoodsInfoBean>> getGoodsDetails(@Query("id") String mId, @Query("userid") String mUserId);

    // 搜索商品
    @GET("app/mall/selectShopListBySearch")
    Observable<HttpResult<List<GoodsInfoBean>>> searchGoodsList(@Query("userid") String mUserId, @Query("search") String mSearch,
                                                      @Query("sort") int mSort, @Query("page") int mPage, @Query("rows") int mPageSize);

    // 获取商品分类列表
    @GET("app/mall/selectShoptypeList")
    Observable<HttpResult<List<GoodsClassifyBean>>> getGoodsClassifyList();

    // 获取类型下的商品列表
    @GET("app/mall/selectShopListByTypeId")
    Observable<HttpResult<List<GoodsInfoBean>>> getClassifyGoodsList(@Query("type") int mType, @Query("typeid") String mTypeId, @Query("sort") int mSort,
                                                           @Query("page") int mPage, @Query("rows") int mPageSize);

    // 申请售后
    @FormUrlEncoded
    @POST("app/after/sales/apply")
    Observable<HttpResult<String>> applyAfterSale(@Field("userId") String userId, @Field("type") int type, @Field("afterSalesType") int afterSalesType,
                                                  @Field("orderShopId") String orderShopId, @Field("shopNum") String shopNum, @Field("phone") String phone,
                                                  @Field("remark") String remark, @Field("imageUrls") String imageUrls, @Field("orderCode") String orderCode);

    // 回填单号
    @GET("app/after/sales/update/logisticsNum")
    Observable<HttpResult<String>> uploadOrderNo(@Query("id") String id, @Query("returnLogisticsNum") String returnLogisticsNum);

}
