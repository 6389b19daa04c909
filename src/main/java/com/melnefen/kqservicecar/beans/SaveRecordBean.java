/*
 * Holds one record with location, remarks and handling details, and nests three helper types: a
 * car, a user profile and a work reminder. Each nested type is declared inside this class, so it
 * is distinct from similarly named classes elsewhere in the package, such as the UserCarBean used
 * by ClientBean. Any nested reference can be null.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class SaveRecordBean implements Serializable {

    public String id;
    public String shopId;
    public String userId;
    public String address;
    public String coordinate;
    public String remark;
    /**
     * remarkImgs is a single String, so if it carries several images the reader must split it.
     */
    public String remarkImgs;
    public String createTime;
    public String saId;
    public String saRealName;
    public String handleTime;
    public String handleRemark;
    public String carNumber;
    public String carModel;

    /**
     * Refers to the nested SaveRecordBean.UserCarBean declared below, not the package-level
     * UserCarBean, because the nested name shadows it inside this class.
     */
    public UserCarBean userCar;

    /**
     * Car details with dates and mileages as Strings; this class must stay Serializable because
     * the outer bean references it.
     */
    public static class UserCarBean implements Serializable {
        public String id;
        public String shopId;
        public String agianBuyDate;
        public String policyStartDate;
        public String lastServerDate;
        public String userId;
        public String carNumber;
        public String carModel;
        public String modelId;
        public String carMileage;
        public String yearMileage;
        public String carRoadtime;
        public String carUse;
        public String warrantyDate;
        public String insuranceCompany;
        public String frameNumber;
        public String carBrand;
        public String carBrandPic;
        public String createTime;

    }

    /**
     * Nested profile that shares many field names with ClientDetailBean but is a separate, smaller
     * type, so values must be copied field by field between them.
     */
    public UserInfoBean userInfo;

    /**
     * Refers to the nested WorkRemindBean below, whose fields resemble the top level of
     * RemindBean, but it is a distinct type, so a RemindBean cannot be stored here.
     */
    public WorkRemindBean workRemind;

    public static class UserInfoBean implements Serializable {
        public String id;
        public String loginName;
        public String realName;
        public String jpushId;
        public String shopId;
        public String saId;
        public String avatar;
        public String integral;
        public String cardno;
        public String gender;
        public String integralNum;
        public String greeting;
        public String createTime;
        public String isRealnameAuth;
        public String answer;
        public String question;
        public String isTradePwd;
        public String province;
        public String city;
        public String area;
        public String referee;
        public String birthday;
        public String isFirstRecharge;
        public String isFirstOrder;
        public String isRechargeReceive;
        public String isOrderReceive;
        public String isDataPerfect;
        public String isDataReceive;
        public String isDefault;
        public String clientId;
    }

    /**
     * Reminder details as flat Strings, with no nested objects, unlike RemindBean.
     */
    public static class WorkRemindBean implements Serializable {
        public String id;
        public String saId;
        public String type;
        public String relationId;
        public String carNumber;
        public String carModel;
        public String remindTime;
        public String specificTime;
        public String title;
        public String content;
        public String remark;
        public String status;
        public String seq;
        public String userId;
        public String userName;
        public String userPhone;
        public String userAvatar;
        public String followCount;
        public String endTime;
        public String shopId;
        public String saName;
        public String responseTime;
        public String createTime;
    }
}
