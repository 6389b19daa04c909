/*
 * Carries an activity record together with its statistics: the flat String fields describe the
 * activity, and bannerStat nests a BannerStat of counters. No field is parsed or checked, so
 * numeric and time values stay text and any of them may be null.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class ActiStatBean implements Serializable {

    public String id;
    public String type;
    public String relationId;
    public String shopId;
    public String shopDepartmentId;
    public String title;
    public String abstractInfo;
    public String content;
    public String pic;
    public String startTime;
    public String endTime;
    public String createTime;
    public String isShow;
    public String isRedPacker;
    public String isRecommend;
    public String sysRedPackerId;
    public String sysCoupons;
    public String sysCard;
    public String prizeInfo;
    public String updateTime;
    public String seq;
    public String sysRedPacker;
    public String isSignUp;
    public String packerType;
    public String platformId;
    public String goodsType;
    public String relationBannerId;
    public String relationBannerName;
    public String amount;
    public String drawUserType;
    public String realEnterNum;
    /**
     * BannerStat must stay Serializable along with the outer class, because serializing an
     * ActiStatBean walks into this reference whenever it is non-null.
     */
    public BannerStat bannerStat;
    /**
     * bannerRecordList and shareUrlList are held as raw Strings here, unlike the typed List of
     * ShareUrl in ActiStatDetailsBean, so any list content must be parsed by the reader.
     */
    public String bannerRecordList;
    public String sum;
    public String nowSum;
    public String url;
    public String shareUrlList;
    public String drawCount;
    public String userDrawCount;
    public String pushCount;
    public String originalPrice;
    public String groupBuyRule;
    public String coordinate;
    public String additionalParam;
    public String browse;

    /**
     * Counters nested under bannerStat, all kept as Strings; realEnterNum and shareUrlList repeat
     * names from the outer class but are separate fields that nothing keeps in step.
     */
    public static class BannerStat implements Serializable {
        public String importNum;
        public String clickNum;
        public String realEnterNum;
        public String zrEnterNum;
        public String importEnterNum;
        public String callNum;
        public String callAverageTime;
        public String refundNum;
        public String callPhoneNum;
        public String shareUrlList;
    }
}
