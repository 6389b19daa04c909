/*
 * Account summary whose balance and consume and recharge totals are Strings; ClientDetailBean
 * embeds it as userAccount.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class UserAccountBean implements Serializable {

    public String id;
    public String userId;
    public String balance;
    public String createTime;
    public String lastTime;
    public String shopId;
    public String totalConsume;
    public String totalRecharge;
    public String type;


}
