/*
 * Gson target for a detail response whose resultData carries counters, ids and a url, plus a
 * nested Banner object with its own fields.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class ActiSaDetailBean extends BaseBean{
    public ResultDataBean resultData;

    public static class ResultDataBean {
        public String averageTime;
        /**
         * Filled from a JSON object under the key banner; null when the key is absent or JSON
         * null.
         */
        public Banner banner;
        public String bannerId;
        public String clickNum;
        public String enterNum;
        public String followNum;
        public String id;
        public String importNum;
        public String realName;
        public String saId;
        public String type;
        public String url;
    }

    /**
     * Every field is a String, so numeric or boolean JSON values arrive in text form and need
     * parsing before use.
     */
    public static class Banner implements Serializable{
        public String abstractInfo;
        public String additionalParam;
        public String amount;
        public String browse;
        public String content;
        public String createTime;
        public String endTime;
        public String goodsType;
        public String id;
        public String isRecommend;
        public String isRedPacker;
        public String isShow;
        public String nowSum;
        public String packerType;
        public String pic;
        public String platformId;
        public String pushCount;
        public String relationId;
        public String seq;
        public String shopDepartmentId;
        public String shopId;
        public String startTime;
        public String sum;
        public String sysRedPackerId;
        public String title;
        public String type;
        public String updateTime;
        public String url;
    }
}
