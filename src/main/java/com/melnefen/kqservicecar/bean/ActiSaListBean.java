/*
 * Gson target for one entry whose resultData holds its own fields plus a list of share records
 * with numeric counters.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class ActiSaListBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String abstractInfo;
        public String browse;
        public String content;
        public String createTime;
        public String endTime;
        public String id;
        public String isRecommend;
        public String isRedPacker;
        public String isShow;
        public String isSignUp;
        public String nowSum;
        public String pic;
        public String realEnterNum;
        public String seq;
        public String shopId;
        public String startTime;
        public String sum;
        public String sysRedPackerId;
        public String title;
        public String type;

        /**
         * Null when the key is absent, so check before iterating.
         */
        public List<ShareListBean> shareUrlList;

    }

    public static class ShareListBean implements Serializable {
        /**
         * For these int fields a missing key leaves 0, and a non-numeric string makes Gson throw,
         * which ApiClient turns into a failed bean.
         */
        public int clickNum;
        public int enterNum;
        public String id;
        public String realName;
        public String saId;
        public int position;
    }
}
