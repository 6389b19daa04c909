/*
 * Staff user profile made of String fields plus an embedded RoleBean and an AsignBean.
 * getAuthAsignStr turns asign into JSON with Gson and keeps that text in theAsign, so the first
 * call made with a non-null asign fixes the result for the life of the object. asign must
 * therefore be fully set before that call, since later edits or replacements are not re-encoded.
 */
package com.melnefen.kqservicecar.beans;

import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String id;
    public String shopId;
    public String loginName;
    public String realname;
    public String avatar;
    public String jpushId;
    public String rating;
    public String integral;
    public String createTime;
    public String type;
    public String status;
    public String integralNum;
    public String offday;
    public String ratingNum;
    public String serviceNum;
    public String answerNum;
    public String ratingAttitude;
    public String ratingProfession;
    public String answerTotal;
    public String newNum;
    public String noAnswerNum;
    public String nuAnswerNum;
    public String okAnswerNum;
    public String ratingMonths;
    public String ratingProfessionMonths;
    public String shopName;
    public String ratingPlatformSeq;
    public String ratingShopSeq;
    public String ratingAttitudeShopSeq;
    public String ratingAttitudePlatformSeq;
    public String ratingProfessionPlatformSeq;
    public String ratingProfessionShopSeq;
    public String ratingAttitudeMonths;
    public String roleId;
    public String shopDepartmentId;
    public String shopDepartmentName;

    public RoleBean role;
    public String phone;
    public AsignBean asign;

    /**
     * Public and serialized along with the bean, so a value already present here, for example
     * after deserialization, is returned as is without re-encoding asign.
     */
    public String theAsign;
    // Serializes asign to JSON once and caches the result in theAsign.
    public String getAuthAsignStr(){
        // A null asign yields an empty string and nothing is cached, so a later call made after
        // asign is set still encodes it.
        if(this.asign == null)return "";
        if(theAsign== null) {
            // HTML escaping is off, so characters such as < and & are written literally instead of
            // as unicode escapes.
            theAsign = new GsonBuilder().disableHtmlEscaping().create().toJson(asign);
        }
        return theAsign;
    }

    /**
     * With no naming policy set on the builder, fields such as pId and PASSPORT appear as JSON
     * keys exactly as spelled.
     */
    public static class AsignBean implements Serializable {
        public String pId;
        public String loginName;
        public String headImgUrl;
        public String realName;
        public String userId;
        public String lastLoginTime;
        public String PASSPORT;
    }
}
