/*
 * Gson target for a response whose resultData holds page fields and a list of entries, each with
 * its own list of follow records. Gson matches JSON keys to these field names, so renaming a field
 * silently leaves it unfilled.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class ActiDetailBean extends BaseBean{
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable{
        /**
         * String fields also accept JSON numbers and booleans, which Gson turns into their text;
         * missing keys stay null.
         */
        public String endRow;
        public String firstPage;
        public String hasNextPage;
        public String hasPreviousPage;
        public String isFirstPage;
        public String isLastPage;
        public String lastPage;
        public String navigateFirstPage;
        public String navigateLastPage;
        public String navigatePages;
        public String nextPage;
        public String pageNum;
        public String pageSize;
        public String pages;
        public String prePage;
        public String size;
        public String startRow;
        public String total;
        /**
         * Needs JSON numbers: a non-numeric entry fails the whole parse, which ApiClient reports
         * as a failed bean.
         */
        public List<Integer> navigatepageNums;
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable{
        public String amount;
        public String bannerId;
        public String createTime;
        public String goodsType;
        public String id;
        public String payTime;
        public String payType;
        public String platformId;
        public String platformNo;
        public String saId;
        public String saName;
        public String shareId;
        public String shopId;
        public String shopName;
        public String status;
        public String type;
        public String userId;
        public String userLoginName;
        public String userRealName;
        /**
         * A boolean, so it stays false when the JSON lacks the key.
         */
        public boolean show;
        /**
         * Null when the key is absent, so check before iterating.
         */
        public List<RecordListBean> phoneFollowRecordList;
    }

    /**
     * Start, end and duration arrive as text and must be parsed before any arithmetic.
     */
    public static class RecordListBean implements Serializable{
        public String duration;
        public String endTime;
        public String startTime;
    }
}
