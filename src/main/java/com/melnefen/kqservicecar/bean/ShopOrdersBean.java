/*
 * Holds one page of shop orders: resultData carries paging figures and the list of Order entries,
 * and each Order embeds a MallItem. Unlike the other paging replies here, paging values are typed
 * as int and boolean. navigatepageNums is an int array.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class ShopOrdersBean  extends BaseBean{

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable{

        /**
         * Primitive fields cannot be null: any field left unset keeps 0 or false, so a pageNum of
         * 0 cannot be told apart from one that was never supplied.
         */
        public int pageNum;
        public int pageSize;
        public int size;
        public int startRow;
        public int endRow;
        public int total;
        public int pages;
        public int prePage;
        public int nextPage;
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public int navigatePages;
        public int navigateFirstPage;
        public int navigateLastPage;
        public int firstPage;
        public int lastPage;
        /**
         * An unset list stays null rather than empty, so null-check it before iterating.
         */
        public List<Order> list;
        /**
         * Page numbers as an int array of no fixed length; it is null when unset.
         */
        public int[] navigatepageNums;

        /**
         * Serializable, and so is MallItem, so an Order can be written whole with Java
         * serialization.
         */
        public static class Order implements Serializable{

            public String id;
            public String amount;
            public String integral;
            public String name;
            public String shopId;
            /**
             * num and status are int, so an unset value reads as 0, while other order figures such
             * as amount and payAmount are Strings that need parsing.
             */
            public int num;
            public String specA;
            public String specB;
            public String buyType;
            public int status;
            public String deliveryMode;
            public String phone;
            public String realName;
            public String address;
            public String distribution;
            public String payAmount;
            public String payType;
            public String userId;
            public String deliverNum;
            public String deliverTime;
            public String payTime;
            public String userPhone;
            public String itemType;
            public String itemId;
            public String platformNo;
            public String remark;
            /**
             * Nested item record; it stays null when the reply omits it.
             */
            public MallItem mallItem;

            /**
             * Prices, counts and flags here are Strings, unlike Order.num and Order.status.
             */
            public static class MallItem implements Serializable{

                public String id;
                public String shopId;
                public String name;
                public String sum;
                public String marketPrice;
                public String price;
                public String pic;
                public String details;
                public String status;
                public String createTime;
                public String categoryId;
                public String type;
                public String isStore;
                public String isShow;
                public String isRecommend;
                public String specNameA;
                public String specNameB;
                public String num;
                public String sysRedPackerId;
                public String shopDepartmentId;
                public String integral;
                public String buyType;
            }
        }
    }
}
