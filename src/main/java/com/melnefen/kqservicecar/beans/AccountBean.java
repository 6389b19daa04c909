/*
 * Holds one account ledger entry as public String fields with no logic, so fee, balance and amount
 * arrive as text and need parsing before any arithmetic, and an absent value stays null.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class AccountBean implements Serializable {

    public String id;
    public String shopId;
    public String userId;
    public String userAccountId;
    public String fee;
    public String balance;
    public String fundDirection;
    public String createTime;
    public String loginName;
    public String realName;
    public String amount;
    public String serviceOrderId;
    public String couponsId;
    public String serviceType;
    public String source;
    public String remark;
}
