/*
 * Gson target for a paged list response whose entries are described by ListBean nested inside
 * ResultDataBean. Field names must match the JSON keys exactly, because no name mapping is
 * declared.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class ActiListBean extends BaseBean{
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable{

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
        public List<Integer> navigatepageNums;
        /**
         * Null when the key is missing; an empty JSON array gives an empty list.
         */
        public List<ListBean> list;

        /**
         * Nested one level deeper than in ActiDetailBean, so it is named
         * ActiListBean.ResultDataBean.ListBean. All fields are Strings, and numeric flags arrive
         * as text.
         */
        public static class ListBean  implements Serializable{
            public String abstractInfo;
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
            public String seq;
            public String shopId;
            public String startTime;
            public String sum;
            public String sysRedPackerId;
            public String title;
            public String type;
        }
    }
}
