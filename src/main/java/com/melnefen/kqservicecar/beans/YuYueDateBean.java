package com.melnefen.kqservicecar.beans;

import java.io.Serializable;
import java.util.List;

public class YuYueDateBean implements Serializable {

    /**
     * id : 预约id
     * endTime : 预约时间段
     * startTime : 预约时间段
     * position : 预约档期，1上午，2下午，3晚上
     * day : 预约日期
     * discount : 外键预约优惠折扣表id
     * shopId : 门店id
     */

    public String id;
    public String endTime;
    public String startTime;
    public String position;
    public String day;
    public String discount;
    public String shopId;
    public List<YuYueBean> orders;
}
