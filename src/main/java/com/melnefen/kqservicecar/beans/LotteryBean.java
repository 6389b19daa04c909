/*
 * Record of a prize entry linking a user, banner and prize, with its status and times kept as
 * Strings that may be null.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class LotteryBean implements Serializable {

    public String id;
    public String shopId;
    public String userId;
    public String userLoginName;
    public String userRealName;
    public String bannerId;
    public String prizeType;
    public String prizeName;
    public String status;
    public String exchangeTime;
    public String createTime;
    public String relationId;

}
