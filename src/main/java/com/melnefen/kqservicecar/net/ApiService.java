/*
 * Declares the Retrofit endpoints the app calls, each a POST whose reply arrives as an RxJava
 * Observable of BaseResponse for single results or BasePageResponse for paged lists. Parameters
 * travel as form fields named by @Field, so renaming a Java parameter never changes what the
 * server receives. Paging values are passed as strings, and the sign and version fields are added
 * later by ApiClient's interceptor rather than declared here.
 */
package com.melnefen.kqservicecar.net;

import io.reactivex.Observable;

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

    /**
     * While no user is logged in the interceptor leaves this form alone, so only the two
     * credential fields are sent.
     */
    @FormUrlEncoded
    @POST("/salogin.do")
    Observable<BaseResponse<UserBean>> login(@Field("loginName") String loginName,
                                    @Field("passWord") String passWord);

    /**
     * Declares no fields and no form encoding; when logged in, the interceptor supplies a body
     * made only of the sign and version fields.
     */
    @POST("/salogout.do")
    Observable<BaseResponse<String>> logout();

    /**
     * getShop, getShopConfigInfo and getSaInfo take no parameters; the only fields their requests
     * carry are the sign and version added by the interceptor.
     */
    @POST("/shop/get")
    Observable<BaseResponse<ShopInfoBean>> getShop();

    @POST("/shop/getConfig")
    Observable<BaseResponse<ShopConfigBean>> getShopConfigInfo();

    @POST("/sa/info")
    Observable<BaseResponse<SaNewBean>> getSaInfo();

    @FormUrlEncoded
    @POST("/shopStat/complexData")
    Observable<BaseResponse<ShopStatBean>> getShopStat(@Field("shopId") String shopId);

    //美容顾问列表
    @POST("/sa/bannerStatSaList")
    Observable<BaseResponse<List<AdviserBean>>> listAdvisers();

    /**
     * The adviserId parameter is sent under the field name saId, and the date range under
     * startTime and endTime.
     */
    @FormUrlEncoded
    @POST("/shopStat/bannerStat")
    Observable<BasePageResponse<ActiStatBean>> getBannerStatPage(@Field("pageNum") String pageNum,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("saId") String adviserId,
                                                        @Field("startTime") String startTime,
                                                        @Field("endTime") String endTime);

    /**
     * Fetches one banner's statistics details by bannerId.
     */
    @FormUrlEncoded
    @POST("/shopStat/bannerStatInfo")
    Observable<BaseResponse<ActiStatDetailsBean>> getBannerStatDetail(@Field("bannerId") String bannerId);

    //客户列表
    @FormUrlEncoded
    @POST("/user/saUserPage")
    Observable<BasePageResponse<ClientBean>> getClientPage(@Field("pageNum") String pageNum,
                                                  @Field("pageSize") String pageSize,
                                                  @Field("searchInfo") String searchInfo);

    //客户详情
    @FormUrlEncoded
    @POST("/user/getUserInfoByIdSa")
    Observable<BaseResponse<ClientDetailBean>> getClientDetail(@Field("id") String id);

    /**
     * getMonthAppointments and getMonthWorkReminds share the same request shape and both return a
     * string-to-string map for the given month.
     */
    @FormUrlEncoded
    @POST("/ment/monthAppointMent")
    Observable<BaseResponse<Map<String, String>>> getMonthAppointments(@Field("month") String month);

    @FormUrlEncoded
    @POST("/workRemind/monthWorkRemind")
    Observable<BaseResponse<Map<String, String>>> getMonthWorkReminds(@Field("month") String month);

    /**
     * Each YuYueDateBean returned is a time slot that carries its own list of orders.
     */
    @FormUrlEncoded
    @POST("/ment/getAppointMentByDateSa")
    Observable<BaseResponse<List<YuYueDateBean>>> getAppointmentsByDate(@Field("date") String date);

    /**
     * Lists the cars registered to one user id.
     */
    @FormUrlEncoded
    @POST("/usercar/getUserCarListSa")
    Observable<BaseResponse<List<UserCarBean>>> getUserCars(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/feedBack/addFeedBackSa")
    Observable<BaseResponse<String>> addFeedback(@Field("content") String content);

    /**
     * Returns a list, so callers must handle zero or several users for one plate number.
     */
    @FormUrlEncoded
    @POST("/user/getUserByCar")
    Observable<BaseResponse<List<CarUserBean>>> getUsersByCar(@Field("carNumber") String carNumber);

    @FormUrlEncoded
    @POST("/user/getBasicInfo")
    Observable<BaseResponse<BasicUserBean>> getBasicUserInfo(@Field("id") String id);

    /**
     * getCollectionRecords and getAccountRecords page a single user's records with identical
     * fields but different record types.
     */
    @FormUrlEncoded
    @POST("/collectionRecord/page")
    Observable<BasePageResponse<PaymentBean>> getCollectionRecords(@Field("pageNum") String pageNum,
                                                          @Field("pageSize") String pageSize,
                                                          @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/accountRecord/saGetpage")
    Observable<BasePageResponse<AccountBean>> getAccountRecords(@Field("pageNum") String pageNum,
                                                       @Field("pageSize") String pageSize,
                                                       @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/userCard/saGetUcardlist")
    Observable<BaseResponse<List<CardBean>>> getUserCards(@Field("userId") String userId,
                                                 @Field("type") String type,
                                                 @Field("status") String status);

    /**
     * getVerifyByUserAndCode and getVerifyByCode both return a VerifyData; the first looks the
     * code up by user id, the second by login name.
     */
    @FormUrlEncoded
    @POST("/verification/getByUserIdAndCode")
    Observable<BaseResponse<VerifyData>> getVerifyByUserAndCode(@Field("userId") String userId,
                                                       @Field("code") String code);

    @FormUrlEncoded
    @POST("/verification/getByCodeAndLoginName")
    Observable<BaseResponse<VerifyData>> getVerifyByCode(@Field("loginName") String loginName,
                                                @Field("code") String code);

    /**
     * Pages through one user's orders as YuYueBean records, the same type the appointment slots
     * carry.
     */
    @FormUrlEncoded
    @POST("/order/userOrderList")
    Observable<BasePageResponse<YuYueBean>> getUserOrders(@Field("pageNum") String pageNum,
                                                 @Field("pageSize") String pageSize,
                                                 @Field("userId") String userId);

    /**
     * Carries only a String payload; callers learn success from the errCode in BaseResponse.
     */
    @FormUrlEncoded
    @POST("/banner/cashPrize")
    Observable<BaseResponse<String>> cashPrize(@Field("id") String id);

    /**
     * isFilter is the only non-String field; Retrofit sends its string form, true or false.
     */
    @FormUrlEncoded
    @POST("/banner/cybBannerList")
    Observable<BasePageResponse<ActiBean>> getBannerPage(@Field("pageNum") String pageNum,
                                                @Field("pageSize") String pageSize,
                                                @Field("type") String type,
                                                @Field("isFilter") boolean isFilter);

    /**
     * Pages a user's red packets, with type as an extra form field.
     */
    @FormUrlEncoded
    @POST("/userRedPacker/saGetAllUserRedPacker")
    Observable<BasePageResponse<QuanBean>> getUserRedPackets(@Field("pageNum") String pageNum,
                                                    @Field("pageSize") String pageSize,
                                                    @Field("userId") String userId,
                                                    @Field("type") String type);

    @FormUrlEncoded
    @POST("/banner/prizePage")
    Observable<BasePageResponse<LotteryBean>> getPrizePage(@Field("pageNum") String pageNum,
                                                  @Field("pageSize") String pageSize,
                                                  @Field("id") String id);

    //系统配置
    @POST("/sysConfig/get")
    Observable<BaseResponse<SystemBean>> getSystemConfig();

    //提醒列表
    @FormUrlEncoded
    @POST("/workRemind/remindList")
    Observable<BasePageResponse<RemindBean>> getRemindPage(@Field("pageNum") String pageNum,
                                                  @Field("pageSize") String pageSize,
                                                  @Field("date") String date);
}
