/*
 * Holds one page of shops: resultData pairs paging figures with the list of shop entries on that
 * page. Every paging value is a String, including flags such as isLastPage and hasNextPage. Those
 * flags must be parsed, for example with Boolean.parseBoolean, before they can serve as a
 * condition.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @类说明: 店铺列表
 *========
 */
public class ShopListBean extends BaseBean {

    /**
     * Null until filled, so check it before reading the paging figures or the list.
     */
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable{

        public String total;
        public String pageNum;
        public String pageSize;
        public String size;
        public String startRow;
        public String endRow;
        public String pages;
        public String prePage;
        public String nextPage;
        public String isFirstPage;
        public String isLastPage;
        public String hasPreviousPage;
        public String hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        public String firstPage;
        public String lastPage;
        /**
         * An unset list stays null rather than empty, so check for both before iterating.
         */
        public List<ListBean> list;

        /**
         * One shop record. rating and coordinate are text, so sorting by rating or computing a
         * distance needs parsing first.
         */
        public static class ListBean implements Serializable{

            public String id;
            public String name;
            public String phone;
            public String address;
            public String coordinate;
            public String geohash;
            public String city;
            public String brand;
            public String pic;
            public String brandPic;
            public String licensePic;
            public String rating;
            public String ratingCount;
            public String alipay;
            public String alipayPartnerId;
            public String alipayPublicKey;
            public String ratingPrice;
            public String ratingQuality;
            public String ratingEfficiency;
            public String ratingContentCount;
            public String ratingCondition;
            public String serviceNum;

        }
    }
}
