/*
 * Holds an activity record whose fields are all Strings, including counters such as sum and nowSum
 * and the start, end and create times, so each defaults to null and none is parsed or checked
 * here.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class ActiBean implements Serializable {

    public String id;
    public String shopId;
    public String type;
    public String title;
    public String content;
    public String pic;
    public String startTime;
    public String endTime;
    public String createTime;
    public String isShow;
    public String sum;

    /**
     * 当前领取数量
     */
    public String nowSum;
    public String sysRedPackerId;
    public String abstractInfo;
    public String isRecommend;
    public String seq;
    public String isSignUp;
    public String isRedPacker;

}
