/*
 * Holds the server base address, a file server address, a local image folder and the endpoint
 * URLs, each formed by appending a path to SERVER_IP. The static final Strings built only from
 * literals are compile-time constants. Java copies their values into the classes that use them, so
 * changing SERVER_IP takes effect only after those classes are recompiled.
 */
package com.melnefen.kqservicecar.app;

import android.os.Environment;

public class ServerConstants {

    public static final String SERVER_IP = "http://api.carshop.example:9090/";
    /**
     * Stands apart from SERVER_IP; no constant in this class is built from it.
     */
    public static final String FILE_IP = "http://203.0.113.10:8080/";
    /**
     * Calls a method, so unlike the literal-only constants it is computed during class
     * initialization, from the external storage directory path at that moment, with "/img"
     * appended.
     */
    public static final String HEAD_IMG_PATH   = Environment.getExternalStorageDirectory().getPath() + "/img";

    public static final String SA_INFO        = SERVER_IP + "sa/info";
    public static final String SA_LOGIN       = SERVER_IP + "salogin.do";

    /**
     * Neither upload URL is final, so any code can reassign them at runtime, and readers see the
     * current value rather than an inlined copy.
     */
    public static String UPLOAD_AVATAR  = SERVER_IP + "user/uploadAvatar";
    public static String UPLOAD_FILE    = SERVER_IP + "upload";

    public static final String GET_FORGE_PWD_CODE       = SERVER_IP + "/sa/getForgetPwdCode.do";
    public static final String GET_USER_BY_LOGIN_NAME   = SERVER_IP + "/sa/getUserByLoginName";
    public static final String ADD_REMIND               = SERVER_IP + "/workRemind/addRemind";

    public static final String PAGE_ASK_LIST                    = SERVER_IP + "ask/pageAskListSa";
    public static final String SET_PASSWORD                     = SERVER_IP + "/sa/setPassword";
    public static final String GET_SHOP_INFO                    = SERVER_IP + "/shop/get";
    public static final String UPDATESER_ESTIMATETIME           = SERVER_IP + "/order/updateSerEstimateTime";
    public static final String GETSTA                           = SERVER_IP + "/shopStat/getStat";
    public static final String GET_ORDER_STAT                   = SERVER_IP + "/shopStat/getOrderStat";
    public static final String GET_SUMMARY_STAT                 = SERVER_IP + "/shopStat/getSummaryStat";
    public static final String GET_USER_STAT                    = SERVER_IP + "/shopStat/getUserStat";
    public static final String GET_CONSUME_RANKING              = SERVER_IP + "/shopStat/getConsumeRanking";
    public static final String MAINTAINED                       = SERVER_IP + "/order/maintained";
    public static final String GETSCHEDULE                      = SERVER_IP + "/schedule/getSchedule";
    public static final String DELSCHEDULE                      = SERVER_IP + "/schedule/delSchedule";
    public static final String MONTHSCHEDULE                    = SERVER_IP + "/schedule/monthSchedule";

    public static final String GET_COMMENT_INFO_SA              = SERVER_IP + "/order/getCommentInfoSa";
    public static final String SA_LOGOUT                        = SERVER_IP + "/salogout.do";

    public static final String GET_REMARK                       = SERVER_IP + "/workRemind/getRemark";

    /**
     * Two slashes after the port; the related GET_APPOINT_MENT_BY_DATESA has none, so the two
     * constants differ in form even though both paths begin with "ment".
     */
    public static final String GET_APPOINT_MENT                 = SERVER_IP + "/ment/getAppointMentSa";
    public static final String TOBEPAID                         = SERVER_IP + "/order/tobePaid";
    public static final String ORDERLIST                        = SERVER_IP + "/order/shopOrderList";
    public static final String ORDER_INFO                       = SERVER_IP + "/order/orderInfo";

    /**
     * Extra spaces after the equals sign change nothing; the value is SERVER_IP plus the literal,
     * as in every other constant.
     */
    public static final String MODEL_LIST                       =  SERVER_IP + "/model/allModelSa";
    public static final String REMIND_LIST                      =  SERVER_IP + "/workRemind/remindList";
    /**
     * Single-slash form, like PAGE_ASK_LIST and GET_APPOINT_MENT_BY_DATESA.
     */
    public static final String GET_SERVICE_TYPE                 =  SERVER_IP + "serviceType/getServiceTypeSa";

    public static final String ADD_SERVICE_ORDERSA              =  SERVER_IP + "/order/addServiceOrderSa";
    public static final String CANCEL_ORDER                     =  SERVER_IP + "/order/cancelOrder";
    public static final String TOBEREVIEW                       =  SERVER_IP + "/order/tobeReview";
    public static final String TOBEREVIEWB                      =  SERVER_IP + "/order/tobeReviewb";
    public static final String CONFIRMED                        =  SERVER_IP + "/order/confirmed";
    public static final String ROAD_SIDE_REMIND_LIST            =  SERVER_IP + "/workRemind/roadSideRemindList";

    public static final String ADD_REVIEW_ORDER                 =  SERVER_IP + "/order/addReviewOrder";
    public static final String GET_APPOINT_MENT_BY_DATESA       =  SERVER_IP + "ment/getAppointMentByDateSa";
    public static final String CASHPAY                          =  SERVER_IP + "/order/cashPay";
    public static final String COMMENT_ORDER_LIST               =  SERVER_IP + "/workRemind/commentRemindList";
    public static final String DEL_MSG                          =  SERVER_IP + "/samsg/delMsg";
    public static final String REMIND_CONFIRM                   =  SERVER_IP + "/workRemind/remindConfirm";
    public static final String UP_WORK_REMIND                   =  SERVER_IP + "/workRemind/upWorkRemind";
    public static final String SET_REMIND_TIME                  =  SERVER_IP + "/workRemind/setRemindTime";
    public static final String TRADE_PAY_ORDER_LIST             =  SERVER_IP + "/order/tradePayOrderList";
    public static final String UP_ORDER                         =  SERVER_IP + "/order/upOrder";
    public static final String TRADEPAY_PAY                     =  SERVER_IP + "/tradePay/pay";
    public static final String DEL_WORK_REMIND                  =  SERVER_IP + "/workRemind/delWorkRemind";
    public static final String SYS_CONFIG                       =  SERVER_IP + "/sysConfig/get";
    public static final String GET_POSTION                      =  SERVER_IP + "/order/getPosition";
    public static final String UP_USER_INFO_SA                  =  SERVER_IP + "/user/upUserInfoSa";
    public static final String GET_CONFIG                       =  SERVER_IP + "/shop/getConfig";
    public static final String ADD_SCHEDULE                     =  SERVER_IP + "/schedule/addSchedule";
    public static final String AM_REMIND_LIST                   =  SERVER_IP + "/workRemind/amRemindList";
    public static final String ASK_REMIND_LIST                  =  SERVER_IP + "/workRemind/askRemindList";
    public static final String MONTH_WORK_REMIND                =  SERVER_IP + "/workRemind/monthWorkRemind";
    public static final String MONTH_APPOINT_MENT               =  SERVER_IP + "/ment/monthAppointMent";
    public static final String SET_REMARK                       =  SERVER_IP + "/workRemind/setRemark";
    public static final String PERFECT_USER                     =  SERVER_IP + "/user/perfectUser";
    public static final String GET_USERBY_SA                    =  SERVER_IP + "/user/getUserBySa";
    public static final String USER_ORDER_LIST                  =  SERVER_IP + "/order/userOrderList";
    public static final String MSLL_STORE_USER_STORE            =  SERVER_IP + "/mallStore/userStore";
    public static final String SHOP_RED_TYPE                    =  SERVER_IP + "/shopredtype/list";
    public static final String SA_GET_ROAD_SIDE                 =  SERVER_IP + "/roadSide/saGetRoadSide";
    public static final String SAGETROADSIDEINFO                =  SERVER_IP + "/roadSide/saGetRoadSideInfo";
    public static final String SA_GET_USER_RED_PACKER           =  SERVER_IP + "/userRedPacker/saGetUserRedPacker";
    public static final String MY_MSG                           =  SERVER_IP + "/samsg/myMsg";
    /**
     * The column alignment changes from here on, but each value is still SERVER_IP plus a literal
     * path and is therefore still a compile-time constant.
     */
    public static final String GET_USERE_INFO_BY_ID_SA                     =  SERVER_IP + "/user/getUserInfoByIdSa";
    public static final String GET_ACCOUNT_STAT                             =   SERVER_IP +"/shopStat/getAccountStat";
    public static final String GET_SYS_PACKER_STAT                            =  SERVER_IP + "/shopStat/getSysPackerStat";
    public static final String RECHARGE_RECORD                            =  SERVER_IP + "/rechargeRecord/checkList";
    public static final String RECHARGE_RECORD_INFO                            =  SERVER_IP + "/rechargeRecord/info";
    public static final String SAASK                            =  SERVER_IP + "/ask/saAsk";
    public static final String ASKINFO                            =  SERVER_IP + "/ask/askInfo";
    public static final String SAANSWER                            =  SERVER_IP + "/ask/saanswer";
    public static final String UP_SCHEDULE                            =  SERVER_IP +"/schedule/upSchedule";
    public static final String UP_SAINFO                            =  SERVER_IP +"/sa/upSaInfo";
    /**
     * The last endpoint; like the others it is fixed at compile time and points at the SERVER_IP
     * host rather than at FILE_IP.
     */
    public static final String UP_USER_CAR_SA                            =  SERVER_IP +"/usercar/upUserCarSa";




}
