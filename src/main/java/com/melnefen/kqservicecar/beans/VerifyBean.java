package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class VerifyBean implements Serializable {

    /**
     * lastUseTime : 最后使用时间
     * remark : 备注
     * typeName : 类型名称
     * isLifeValid : 是否永久
     * amount : 卡面余额
     * isCommonUse : 是否常用
     * expiresDay : 使用天数
     * startUseDay : 开始使用日期
     * name : 卡片名称
     * code : 编号
     * status : 状态
     * id : 用户卡id
     */

    public String type;
    public String lastUseTime;
    public String remark;
    public String typeName;
    public String isLifeValid;
    public String amount;
    public String isCommonUse;
    public String expiresDay;
    public String startUseDay;
    public String name;
    public String code;
    public String status;
    public String id;
    public String carNumber;

}
