/*
 * Staff profile holder whose rating, answer and ranking figures are all stored as Strings, plus an
 * embedded RoleBean. It overlaps heavily with UserBean but is a separate type and lacks UserBean's
 * asign serialization helper.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class SaNewBean implements Serializable {

    public String id;
    public String shopId;
    public String loginName;
    public String realname;
    public String avatar;
    public String jpushId;
    public String rating;
    public String integral;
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
    public String totalNum;
    public String newNum;
    public String noAnswerNum;
    public String yearNewNum;
    public String nuAnswerNum;
    public String okAnswerNum;
    public String ratingMonths;
    public String ratingProfessionMonths;
    public String ratingPlatformSeq;
    public String ratingShopSeq;
    public String ratingAttitudeShopSeq;
    public String ratingAttitudePlatformSeq;
    public String ratingProfessionPlatformSeq;
    public String ratingProfessionShopSeq;
    public String roleId;
    public String shopName;

    /**
     * The nested role may be null, and roleId above is a separate String that nothing here keeps
     * equal to role.id.
     */
    public RoleBean role;

}
