/*
 * Flat holder for a record tied to a user, shop and type, with amount, validity days, status and
 * car number stored as unparsed Strings that default to null, so callers must check them before
 * use.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class QuanBean implements Serializable {

    public String id;
    public String userId;
    /**
     * 车主登录名
     */
    public String userLoginName;
    public String userRealName;
    public String shopId;
    public String shopDepartmentId;
    public String typeId;
    public String typeName;
    public String name;
    public String amount;
    public String color;
    public String code;
    public String isLifeValid;
    public String startUseDay;
    public String expiresDay;
    public String createTime;
    public String discountUse;
    public String isCommonUse;
    public String status;
    public String serviceChargeTypeId;
    public String type;
    public String carNumber;
    public String remark;

}
