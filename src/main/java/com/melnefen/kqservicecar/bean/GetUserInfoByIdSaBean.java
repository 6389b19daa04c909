/*
 * Extends BaseBean with one resultData record that combines a user's profile, an account summary
 * in UserAccountBean and a list of cars in UserCarBean. Profile flags, counts and dates are kept
 * as Strings, so callers parse them; the nested objects are reached only through resultData.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class GetUserInfoByIdSaBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String saId;
        public String realName;
        public String loginName;
        public String avatar;
        public String shopId;
        public String createTime;
        public String jpushId;
        public String clientId;
        public String isDefault;
        public String cardno;
        public String question;
        public String answer;
        public String integral;
        public String isFirstRecharge;
        public String isFirstOrder;
        public String isRechargeReceive;
        public String isOrderReceive;
        public String isDataReceive;
        public String cardNum;
        public String appointmentTime;
        public String gender;
        public String greeting;
        public String birthday;
        public String isDataPerfect;
        public String integralNum;
        public String referee;
        public String isRealnameAuth;
        public String asign;
        public String area;
        public String city;
        public String province;
        public String isTradePwd;
        /**
         * A single nested object, null when no account data was set; balance and the totals inside
         * it are Strings, so any arithmetic needs parsing first.
         */
        public UserAccountBean userAccount;
        public String serviceNum;
        public String packerNum;
        /**
         * May be null or empty; a user with several cars gets one UserCarBean per car, in the
         * order they were supplied.
         */
        public List<UserCarBean> userCar;

        /**
         * Serializable like its parent, so the account summary can be handed on apart from the
         * profile.
         */
        public static class UserAccountBean implements Serializable {
            public String id;
            public String shopId;
            public String userId;
            public String balance;
            public String totalRecharge;
            public String totalConsume;
            public String createTime;
            public String lastTime;
            public String type;
        }

        /**
         * Has the same field names as GetUserCarBean.ResultDataBean but is a separate class, so
         * neither can be cast or assigned to the other; moving a car between them needs a
         * field-by-field copy.
         */
        public static class UserCarBean implements Serializable {
            public String id;
            public String userId;
            public String carNumber;
            public String carBrand;
            public String carModel;
            public String carUse;
            public String frameNumber;
            public String lastServerDate;
            public String policyStartDate;
            public String insuranceCompany;
            public String warrantyDate;
            public String agianBuyDate;
            public String carMileage;
            public String yearMileage;
            public String createTime;
            public String isDefault;
            public String shopId;
            public String carBrandPic;
            public String shopBrandId;
            public String modelId;
            public String carRoadtime;
        }
    }
}
