package com.melnefen.kqservicecar.net;

import b.a.l;

import com.melnefen.kqservicecar.base.BasePageResponse;
import com.melnefen.kqservicecar.base.BaseResponse;
import com.melnefen.kqservicecar.beans.AccountBean;
import com.melnefen.kqservicecar.beans.ActiBean;
import com.melnefen.kqservicecar.beans.ActiStatBean;
import com.melnefen.kqservicecar.beans.ActiStatDetailsBean;
import com.melnefen.kqservicecar.beans.AdviserBean;
import com.melnefen.kqservicecar.beans.BasicUserBean;
import com.melnefen.kqservicecar.beans.CarUserBean;
import com.melnefen.kqservicecar.beans.CardBean;
import com.melnefen.kqservicecar.beans.ClientBean;
import com.melnefen.kqservicecar.beans.ClientDetailBean;
import com.melnefen.kqservicecar.beans.LotteryBean;
import com.melnefen.kqservicecar.beans.PaymentBean;
import com.melnefen.kqservicecar.beans.QuanBean;
import com.melnefen.kqservicecar.beans.RemindBean;
import com.melnefen.kqservicecar.beans.SaNewBean;
import com.melnefen.kqservicecar.beans.ShopConfigBean;
import com.melnefen.kqservicecar.beans.ShopInfoBean;
import com.melnefen.kqservicecar.beans.ShopStatBean;
import com.melnefen.kqservicecar.beans.SystemBean;
import com.melnefen.kqservicecar.beans.UserBean;
import com.melnefen.kqservicecar.beans.UserCarBean;
import com.melnefen.kqservicecar.beans.VerifyData;
import com.melnefen.kqservicecar.beans.YuYueBean;
import com.melnefen.kqservicecar.beans.YuYueDateBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("/salogin.do")
    l<BaseResponse<UserBean>> login(@Field("loginName") String loginName,
                                    @Field("passWord") String passWord);

    @POST("/salogout.do")
    l<BaseResponse<String>> logout();

    @POST("/shop/get")
    l<BaseResponse<ShopInfoBean>> getShop();

    @POST("/shop/getConfig")
    l<BaseResponse<ShopConfigBean>> getShopConfigInfo();

    @POST("/sa/info")
    l<BaseResponse<SaNewBean>> getSaInfo();

    @FormUrlEncoded
    @POST("/shopStat/complexData")
    l<BaseResponse<ShopStatBean>> getShopStat(@Field("shopId") String shopId);

    //美容顾问列表
    @POST("/sa/bannerStatSaList")
    l<BaseResponse<List<AdviserBean>>> listAdvisers();

    @FormUrlEncoded
    @POST("/shopStat/bannerStat")
    l<BasePageResponse<ActiStatBean>> getBannerStatPage(@Field("pageNum") String pageNum,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("saId") String adviserId,
                                                        @Field("startTime") String startTime,
                                                        @Field("endTime") String endTime);

    @FormUrlEncoded
    @POST("/shopStat/bannerStatInfo")
    l<BaseResponse<ActiStatDetailsBean>> getBannerStatDetail(@Field("bannerId") String bannerId);

    //客户列表
    @FormUrlEncoded
    @POST("/user/saUserPage")
    l<BasePageResponse<ClientBean>> getClientPage(@Field("pageNum") String pageNum,
                                                  @Field("pageSize") String pageSize,
                                                  @Field("searchInfo") String searchInfo);

    //客户详情
    @FormUrlEncoded
    @POST("/user/getUserInfoByIdSa")
    l<BaseResponse<ClientDetailBean>> getClientDetail(@Field("id") String id);

    @FormUrlEncoded
    @POST("/ment/monthAppointMent")
    l<BaseResponse<Map<String, String>>> getMonthAppointments(@Field("month") String month);

    @FormUrlEncoded
    @POST("/workRemind/monthWorkRemind")
    l<BaseResponse<Map<String, String>>> getMonthWorkReminds(@Field("month") String month);

    @FormUrlEncoded
    @POST("/ment/getAppointMentByDateSa")
    l<BaseResponse<List<YuYueDateBean>>> getAppointmentsByDate(@Field("date") String date);

    @FormUrlEncoded
    @POST("/usercar/getUserCarListSa")
    l<BaseResponse<List<UserCarBean>>> getUserCars(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/feedBack/addFeedBackSa")
    l<BaseResponse<String>> addFeedback(@Field("content") String content);

    @FormUrlEncoded
    @POST("/user/getUserByCar")
    l<BaseResponse<List<CarUserBean>>> getUsersByCar(@Field("carNumber") String carNumber);

    @FormUrlEncoded
    @POST("/user/getBasicInfo")
    l<BaseResponse<BasicUserBean>> getBasicUserInfo(@Field("id") String id);

    @FormUrlEncoded
    @POST("/collectionRecord/page")
    l<BasePageResponse<PaymentBean>> getCollectionRecords(@Field("pageNum") String pageNum,
                                                          @Field("pageSize") String pageSize,
                                                          @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/accountRecord/saGetpage")
    l<BasePageResponse<AccountBean>> getAccountRecords(@Field("pageNum") String pageNum,
                                                       @Field("pageSize") String pageSize,
                                                       @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/userCard/saGetUcardlist")
    l<BaseResponse<List<CardBean>>> getUserCards(@Field("userId") String userId,
                                                 @Field("type") String type,
                                                 @Field("status") String status);

    @FormUrlEncoded
    @POST("/verification/getByUserIdAndCode")
    l<BaseResponse<VerifyData>> getVerifyByUserAndCode(@Field("userId") String userId,
                                                       @Field("code") String code);

    @FormUrlEncoded
    @POST("/verification/getByCodeAndLoginName")
    l<BaseResponse<VerifyData>> getVerifyByCode(@Field("loginName") String loginName,
                                                @Field("code") String code);

    @FormUrlEncoded
    @POST("/order/userOrderList")
    l<BasePageResponse<YuYueBean>> getUserOrders(@Field("pageNum") String pageNum,
                                                 @Field("pageSize") String pageSize,
                                                 @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/banner/cashPrize")
    l<BaseResponse<String>> cashPrize(@Field("id") String id);

    @FormUrlEncoded
    @POST("/banner/cybBannerList")
    l<BasePageResponse<ActiBean>> getBannerPage(@Field("pageNum") String pageNum,
                                                @Field("pageSize") String pageSize,
                                                @Field("type") String type,
                                                @Field("isFilter") boolean isFilter);

    @FormUrlEncoded
    @POST("/userRedPacker/saGetAllUserRedPacker")
    l<BasePageResponse<QuanBean>> getUserRedPackets(@Field("pageNum") String pageNum,
                                                    @Field("pageSize") String pageSize,
                                                    @Field("userId") String userId,
                                                    @Field("type") String type);

    @FormUrlEncoded
    @POST("/banner/prizePage")
    l<BasePageResponse<LotteryBean>> getPrizePage(@Field("pageNum") String pageNum,
                                                  @Field("pageSize") String pageSize,
                                                  @Field("id") String id);

    //系统配置
    @POST("/sysConfig/get")
    l<BaseResponse<SystemBean>> getSystemConfig();

    //提醒列表
    @FormUrlEncoded
    @POST("/workRemind/remindList")
    l<BasePageResponse<RemindBean>> getRemindPage(@Field("pageNum") String pageNum,
                                                  @Field("pageSize") String pageSize,
                                                  @Field("date") String date);
}
