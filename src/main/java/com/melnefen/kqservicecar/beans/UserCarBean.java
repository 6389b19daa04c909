/*
 * Plain serializable holder for one car record; every field is a public String, including mileage
 * and dates, so any parsing into numbers or dates is left to the code that reads it.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class UserCarBean implements Serializable {

    /**
     * userId : 用户id
     * carNumber : 车牌号
     * carMileage : 当前车辆行驶里程数
     * carRoadtime : 当前上路时间
     * carModel : 车型代号
     * lastServerDate : 上次保养日期
     */

    public String id;
    public String userId;
    public String carNumber;
    public String carMileage;
    public String carRoadtime;
    public String carModel;
    public String lastServerDate;
    public String carBrandPic;
    public String carBrand;
    public String createTime;
    public String warrantyDate;
    public String policyStartDate;
    public String shopId;

}
