/*
 * Holds the reply for one account record: resultData carries profile, counters and rating figures,
 * with the nested asign and role objects attached. Every value arrives as a String, so counts,
 * ratings and times must be parsed by the caller before any arithmetic or comparison.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class SaInfoBean extends BaseBean {

    /**
     * Stays null until the reply fills it, so check it before reading any nested field.
     */
    public ResultDataBean resultData;

    /**
     * Implements Serializable, as do AsignBean and RoleBean, because Java serialization of this
     * object also writes the asign and role objects it references; a non-serializable member would
     * make writing throw NotSerializableException.
     */
    public static class ResultDataBean implements Serializable {

        public String id;
        public String type;
        public String roleId;
        public String realname;
        public String loginName;
        public String integral;
        public String integralNum;
        public String offday;
        public String jpushId;
        public String shopName;
        public String shopId;
        public String createTime;
        public String avatar;
        public String newNum;
        public String noAnswerNum;
        public String okAnswerNum;
        public String nuAnswerNum;
        public String totalNum;
        public String yearNewNum;
        public String serviceNum;
        public String answerNum;
        public String answerTotal;
        /**
         * Null when the reply has no such object.
         */
        public AsignBean asign;
        public String ratingMonths;
        public String rating;
        public String ratingProfession;
        public String ratingAttitude;
        public String ratingNum;
        public String ratingPlatformSeq;
        public String ratingShopSeq;
        public String ratingProfessionMonths;
        public String ratingProfessionPlatformSeq;
        public String ratingProfessionShopSeq;
        public String ratingAttitudeMonths;
        public String ratingAttitudePlatformSeq;
        public String ratingAttitudeShopSeq;
        /**
         * Null when the reply has no role.
         */
        public RoleBean role;

    }

    public static class AsignBean implements Serializable{
        public String userId;
        public String loginName;
        public String PASSPORT;
        public String pId;
        public String lastLoginTime;
        public String headImgUrl;

    }

    public static class RoleBean implements Serializable{
        public String id;
        public String name;
        public String shopId;
        public String auth;
        public String isShopManager;

    }
}
