/*
 * Fuller client profile than ClientBean, made of flat String fields (including the is-prefixed
 * flags) plus a nested UserAccountBean and a list of UserCarBean. The flags are Strings, so their
 * values must be compared as text rather than as booleans, and any field may be null.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;
import java.util.List;

public class ClientDetailBean implements Serializable {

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
    public String packerNum;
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

    /**
     * Nested account record that is null when absent, so read its balance or totals only after a
     * null check.
     */
    public UserAccountBean userAccount;
    public String serviceNum;
    public String cardNum;
    public String asign;
    public String greeting;
    public String isDefault;
    public String clientId;
    public String appointmentTime;
    public List<UserCarBean> userCar;


}
