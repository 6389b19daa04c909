/*
 * Extends BaseBean with one page of records, each ListBean tying a userCardId to amounts, counts,
 * fees and status, all as Strings. The paging flags are Strings too, so they are null when absent
 * and compared as text.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class KaBaoRecordBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String total;
        public String pageNum;
        public String pageSize;
        public String size;
        public String startRow;
        public String endRow;
        public String pages;
        public String prePage;
        public String nextPage;
        public String firstPage;
        public String lastPage;
        public String isFirstPage;
        public String isLastPage;
        public String hasPreviousPage;
        public String hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        public List<Integer> navigatepageNums;
        public List<ListBean> list;
        public static class ListBean implements Serializable{
            public String id;
            public String userId;
            /**
             * Links the entry to another record by id; nothing here loads that record.
             */
            public String userCardId;
            public String shopId;
            public String loginName;
            public String realName;
            public String type;
            public String balance;
            public String num;
            public String amount;
            public String fee;
            public String status;
            public String createTime;
            public String remark;
            public String serviceOrderId;
            public String serviceType;
            public String fundDirection;
            public String sendShopName;
            /**
             * shopName and sendShopName are separate fields, so one entry can name two different
             * shops.
             */
            public String shopName;
            public String useTime;
            /**
             * 赠送门店ID shopId
             */
            public String sendShopId;
        }
    }


}
