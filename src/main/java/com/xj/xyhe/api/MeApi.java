/*
 * Declares the Retrofit endpoints behind the user's own pages: profile and avatar upload, the
 * warehouse of boxes and won goods, recycling and exchange, the cart, orders, freight quotes,
 * addresses, favourites, wallet and blue-diamond records, feedback and account checks. Every
 * method returns a cold RxJava Observable of HttpResult, so nothing is sent until subscription,
 * and list calls page through results with page plus rows or size. Form POST calls send @Field
 * values in the request body, and GET calls send @Query values in the URL. Retrofit converts int
 * arguments with toString, so a page of 1 goes out as page=1.
 */
package com.xj.xyhe.api;

import com.xj.xyhe.model.entity.AddressInfoBean;
import com.xj.xyhe.model.entity.BlueDiamondInfoBean;
import com.xj.xyhe.model.entity.BlueDiamondRecordBean;
import com.xj.xyhe.model.entity.CollectInfoBean;
import com.xj.xyhe.model.entity.FeedbackBean;
import com.xj.xyhe.model.entity.LogisticsInfoBean;
import com.xj.xyhe.model.entity.MemberInfoBean;
import com.xj.xyhe.model.entity.NewUserBean;
import com.xj.xyhe.model.entity.OrderBean;
import com.xj.xyhe.model.entity.OrderDetailsBean;
import com.xj.xyhe.model.entity.OrderNoticeBean;
import com.xj.xyhe.model.entity.RecycleDetailsBean;
import com.xj.xyhe.model.entity.ShoppingCartBean;
import com.xj.xyhe.model.entity.SubmitOrderBean;
import com.xj.xyhe.model.entity.UserInfoBean;
import com.xj.xyhe.model.entity.WalletRecordBean;
import com.xj.xyhe.model.entity.WarehouseBlindBoxBean;
import com.xj.xyhe.model.entity.WarehouseGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Overloads that share a path differ only in which keys they send: getWarehouseBlindBoxList adds
 * is_open, getWarehouseGoodsList adds type and optionally permutationStatus, getOrderList adds
 * status, and deleteShoppingCartGoods adds ids. These int parameters are primitives, so an
 * overload that has one always sends that key; use the shorter overload to leave it out.
 * uploadHead posts a complete MultipartBody built by the caller, including its parts and boundary,
 * and the request takes its content type from that body. Freight is quoted by three endpoints,
 * postage, postage/v2 and member/postage, and only the v2 call returns a BlueDiamondInfoBean
 * instead of a String.
 */
public interface MeApi {

    // 获取用户信息
    @GET("app/login/selectAppUser")
    Observable<HttpResult<UserInfoBean>> getUserInfo(@Query("userid") String mUserId);

    // 提交用户资料
    @FormUrlEncoded
    @POST("app/user/updateAppUser")
    Observable<HttpResult<String>> commitUserData(@Field("id") String mUserId, @Field("headImg") String mHeadImg,
                                                  @Field("nickname") String mNickName, @Field("title") String mTitle);

    // 上传头像
    @POST("app/user/upload")
    Observable<HttpResult<String>> uploadHead(@Body MultipartBody mRequest);

    // 获取仓库盲盒
    @GET("app/home/selectUserBoxList")
    Observable<HttpResult<List<WarehouseBlindBoxBean>>> getWarehouseBlindBoxList(@Query("userid") String mUserId, @Query("is_open") int isOpen,
                                                                                 @Query("page") int mPage, @Query("rows") int mPageSize);

    // 获取仓库盲盒
    @GET("app/home/selectUserBoxList")
    Observable<HttpResult<List<WarehouseBlindBoxBean>>> getWarehouseBlindBoxList(@Query("userid") String mUserId,
                                                                                 @Query("page") int mPage, @Query("rows") int mPageSize);

    // 获取用户下所有的货物
    @GET("app/home/selectUserBoxOpenShopList")
    Observable<HttpResult<List<WarehouseGoodsBean>>> getWarehouseGoodsList(@Query("userid") String mUserId, @Query("type") int mType,
                                                                           @Query("page") int mPage, @Query("rows") int mPageSize);

    // 获取用户下所有的货物
    @GET("app/home/selectUserBoxOpenShopList")
    Observable<HttpResult<List<WarehouseGoodsBean>>> getWarehouseGoodsList(@Query("userid") String mUserId,
                                                                           @Query("page") int mPage, @Query("rows") int mPageSize);

    // 获取用户下所有的货物
    @GET("app/home/selectUserBoxOpenShopList")
    Observable<HttpResult<List<WarehouseGoodsBean>>> getWarehouseGoodsList(@Query("userid") String mUserId, @Query("type") int mType,
                                                                           @Query("page") int mPage, @Query("rows") int mPageSize, @Query("permutationStatus") String status);

    // 获取物流信息
    @GET("app/order/logistics/info")
    Observable<HttpResult<List<LogisticsInfoBean>>> queryLogisticsInfo(@Query("ordercode") String mOrderCode);

    // 回收确认
    @FormUrlEncoded
    @POST("app/shop/batch/submitHuishou")
    Observable<HttpResult<String>> goodsRecycle(@Field("userid") String mUserId, @Field("boxopenids") String mBoxOpenIds);

    // 获取回收详情
    @FormUrlEncoded
    @POST("app/shop/batch/recycle/info")
    Observable<HttpResult<RecycleDetailsBean>> getRecycleDetails(@Field("userid") String mUserId, @Field("boxopenids") String mBoxOpenIds);

    // 删除回收商品
    @FormUrlEncoded
    @POST("app/shop/delHuishou")
    Observable<HttpResult<String>> deleteRecycleGoods(@Field("userid") String mUserId, @Field("boxopenid") String mBoxOpenIds);

    // 修改订单收货地址
    @GET("app/order/update/address")
    Observable<HttpResult<String>> updateShAddress(@Query("userId") String mUserId, @Query("orderId") String mRecycleOrderNo,
                                                   @Query("addressId") String mAddressId);

    // 提交兑换
    @FormUrlEncoded
    @POST("app/shop/submitDuihuan")
    Observable<HttpResult<String>> goodsHZDH(@Field("userid") String mUserId, @Field("ordercode") String mBoxOpenIds,
                                             @Field("addressid") String mAddressId);

    // 全额支付
    @FormUrlEncoded
    @POST("app/shop/tofuMoney")
    Observable<HttpResult<SubmitOrderBean>> goPay(@Field("userid") String mUserId, @Field("id") String mId);

    // 直接购买商品
    @FormUrlEncoded
    @POST("app/shop/buyOrderShop")
    Observable<HttpResult<SubmitOrderBean>> goodsNewBuy(@Field("shopid") String mShopId, @Field("userid") String mUserId,
                                                        @Field("colorid") String mColorId, @Field("sizeid") String mSizeId,
                                                        @Field("num") int mNum);

    // 获取运费信息
    @GET("app/shop/postage")
    Observable<HttpResult<String>> getFreightInfo(@Query("userId") String mUserId,
                                                  @Query("addressid") String mAddressId,
                                                  @Query("num") int mNum);

    // 获取运费信息（v2）
    @GET("app/shop/postage/v2")
    Observable<HttpResult<BlueDiamondInfoBean>> getFreightInfoV2(@Query("userId") String mUserId,
                                                                 @Query("addressid") String mAddressId,
                                                                 @Query("num") int mNum,
                                                                 @Query("orderCode") String orderCode,
                                                                 @Query("extractType") String extractType,
                                                                 @Query("extractGoodsType") String extractGoodsType);

    // 获取购物车列表
    @GET("app/order/selectOrderShopList")
    Observable<HttpResult<List<ShoppingCartBean>>> getShoppingCartList(@Query("userid") String mUserId,
                                                                       @Query("page") int mPage,
                                                                       @Query("rows") int mPageSize);

    // 获取会员运费信息
    @GET("app/shop/member/postage")
    Observable<HttpResult<String>> getMemberFreightInfo(@Query("userId") String mUserId,
                                                        @Query("addressid") String mAddressId,
                                                        @Query("num") int mNum);

    // 获取订单列表
    @GET("app/order/selectOrderList")
    Observable<HttpResult<List<OrderBean>>> getOrderList(@Query("userid") String mUserId, @Query("page") int mPage,
                                                         @Query("rows") int mPageSize);

    // 获取订单列表
    @GET("app/order/selectOrderList")
    Observable<HttpResult<List<OrderBean>>> getOrderList(@Query("userid") String mUserId, @Query("status") int mStatus,
                                                         @Query("page") int mPage, @Query("rows") int mPageSize);

    // 获取订单详情
    @GET("app/order/selectOrderById")
    Observable<HttpResult<List<OrderDetailsBean>>> getOrderDetails(@Query("id") String mId);

    // 取消订单
    @FormUrlEncoded
    @POST("app/order/deleOrderById")
    Observable<HttpResult<String>> cancelOrder(@Field("id") String mId);

    // 删除购物车商品
    @FormUrlEncoded
    @POST("app/order/delOrderShop")
    Observable<HttpResult<String>> deleteShoppingCartGoods(@Field("type") int mType, @Field("userid") String mUserId);

    // 删除购物车商品
    @FormUrlEncoded
    @POST("app/order/delOrderShop")
    Observable<HttpResult<String>> deleteShoppingCartGoods(@Field("type") int mType, @Field("userid") String mUserId, @Field("ids") String mCartId);

    // 更新商品购买数量
    @FormUrlEncoded
    @POST("app/order/addOrderShopNum")
    Observable<HttpResult<String>> updateShoppingCartNum(@Field("id") String mId, @Field("num") int mNum);

    // 支付之前确认购买商品
    @FormUrlEncoded
    @POST("app/shop/sureOrderShop")
    Observable<HttpResult<SubmitOrderBean>> submitOrder(@Field("userid") String mUserId, @Field("ids") String mCartId);

    // 更新收藏状态
    @FormUrlEncoded
    @POST("app/deal/updateUserCollect")
    Observable<HttpResult<String>> updateCollectStatus(@Field("type") int mType, @Field("otherid") String mOtherId, @Field("userid") String mUserId);

    // 获取用户收藏列表
    @GET("app/user/selectCollectList")
    Observable<HttpResult<List<CollectInfoBean>>> getCollectList(@Query("type") int mType, @Query("userid") String mUserId,
                                                                 @Query("page") int mPage, @Query("rows") int mPageSize);

    // 获取地址列表
    @GET("app/address/selectAddressByUserid")
    Observable<HttpResult<List<AddressInfoBean>>> getAddressList(@Query("userid") String mUserId, @Query("page") int mPage, @Query("rows") int mPageSize);

    // 获取默认地址
    @GET("app/address/defaultAddress")
    Observable<HttpResult<AddressInfoBean>> getDefaultAddress(@Query("userId") String mUserId);

    // 增加地址
    @FormUrlEncoded
    @POST("app/address/addAddress")
    Observable<HttpResult<String>> addAddress(@Field("userid") String mUserId, @Field("name") String mName,
                                              @Field("phone") String mPhone, @Field("pro_city_area") String mCityArea,
                                              @Field("address") String mAddress, @Field("is_default") int mIsDefault);

    // 修改地址
    @FormUrlEncoded
    @POST("app/address/updateAddress")
    Observable<HttpResult<String>> updateAddress(@Field("name") String mName, @Field("phone") String mPhone,
                                                 @Field("pro_city_area") String mCityArea, @Field("address") String mAddress,
                                                 @Field("is_default") int mIsDefault, @Field("id") String mAddressId);

    // 删除地址
    @FormUrlEncoded
    @POST("app/address/deleteAddress")
    Observable<HttpResult<String>> deleteAddress(@Field("id") String mAddressId);

    // 获取我的钱包记录
    @GET("app/user/selectDownUserList")
    Observable<HttpResult<List<WalletRecordBean>>> getWalletRecord(@Query("userid") String mUserId, @Query("type") int mType,
                                                                   @Query("page") int mPage, @Query("rows") int mPageSize);

    // 获取用户蓝钻记录
    @GET("app/blue/diamond/list")
    Observable<HttpResult<List<BlueDiamondRecordBean>>> getBlueDiamondRecord(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);

    // 提交反馈
    @FormUrlEncoded
    @POST("app/user/addFeedBack")
    Observable<HttpResult<String>> commitFeedback(@Field("userid") String mUserId, @Field("content") String mContent,
                                                  @Field("phone") String mPhone);

    // 获取用户反馈列表
    @GET("app/user/selectFeedbackList")
    Observable<HttpResult<List<FeedbackBean>>> getFeedbackList(@Query("userid") String mUserId, @Query("page") int mPage,
                                                               @Query("rows") int mPageSize);

    // 判断是否新用户
    @GET("app/user/isNew")
    Observable<HttpResult<NewUserBean>> isNewUser(@Query("userId") String mUserId);

    // 判断用户是否会员
    @GET("app/member/isMember")
    Observable<HttpResult<MemberInfoBean>> isMember(@Query("userId") String userId);

    // 提醒发货
    @GET("app/order/remind/ship")
    Observable<HttpResult<String>> remindDelivery(@Query("orderId") String id);

    // 查询后台是否开启可修改地址
    @GET("app/order/is/update/address")
    Observable<HttpResult<String>> selectIsUpdateAddress(@Query("orderId") String id);

    // 获取订单通知信息
    @GET("app/order/order/notice")
    Observable<HttpResult<OrderNoticeBean>> getOrderNoticeInfo();

    // 确认收货
    @FormUrlEncoded
    @POST("app/order/pickOrder")
    Observable<HttpResult<String>> confirmReceiptOrder(@Field("id") String mId);
}
