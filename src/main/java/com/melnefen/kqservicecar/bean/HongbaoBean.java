/*
 * Extends BaseBean with one page of records in ListBean; unlike GetUserRedPackerBean, every paging
 * field here is a String, the flags included.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class HongbaoBean extends BaseBean {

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
        /**
         * The flags are Strings, so callers compare their text instead of testing a boolean, and a
         * missing flag is null.
         */
        public String isFirstPage;
        public String isLastPage;
        public String hasPreviousPage;
        public String hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        /**
         * The element type is left open, so reading an element yields Object and needs a cast.
         */
        public List<?> navigatepageNums;
        public List<ListBean> list;
        public static class ListBean implements Serializable{
            public String id;
            public String type;
            public String typeName;
            public String name;
            /**
             * Deprecated, so each use draws a compiler warning; costAmount sits beside it.
             */
            @Deprecated
            public String cost;
            public String costAmount;
            public String discountUse;
            public String remark;
            public String amount;
            public String expires;
            public String statusX;
            public String shopId;
            public String isCommonUse;
            public String carNumber;
        }
    }
}
