/*
 * Extends BaseBean with one page of records. ResultDataBean keeps the paging counters and flags as
 * Strings, and each ListBean joins user, shop, car, payment, timing and rating fields in one flat
 * record. Its field set overlaps MaintainedBean.ResultDataBean and OrderInfoBean.ResultDataBean,
 * but the types are unrelated, so values move between them only by copying fields.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class JsListBean extends BaseBean {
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
        public String firstPage;
        public String lastPage;
        /**
         * These flags are Strings, unlike the boolean flags in MyAskBean, so they are compared as
         * text and are null when absent.
         */
        public String isFirstPage;
        public String isLastPage;
        public String hasPreviousPage;
        public String hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        /**
         * Page numbers as boxed Integers; may be null.
         */
        public List<Integer> navigatepageNums;
        public List<ListBean> list;

        /**
         * Every field is a String, amounts and times included, so nothing here is parsed or
         * checked.
         */
        public static class ListBean implements Serializable{
            public String id;
            public String userId;
            public String userName;
            public String userPhone;
            public String shopId;
            public String shopName;
            public String shopAddress;
            public String userAvatar;
            public String shopPhone;
            public String shopPic;
            /**
             * An id linking to a separately stored record; unlike OrderInfoBean, no amount comes
             * with it here.
             */
            public String userRedPackerId;
            public String amount;
            public String payAmount;
            public String payType;
            public String payTime;
            public String payDiscount;
            public String state;
            public String saId;
            public String saName;
            public String consultantMobile;
            public String remark;
            public String arrivalTime;
            public String cancelTime;
            public String serStartTime;
            public String serEndTime;
            public String serEstimateTime;
            /**
             * The rating fields stay Strings, so any score arithmetic parses them first and must
             * handle null when a score is absent.
             */
            public String ratingScore;
            public String ratingAttitude;
            public String ratingEfficiency;
            public String ratingProfession;
            public String ratingPrice;
            public String ratingDetail;
            public String ratingQuality;
            public String ratingCondition;
            public String ratingTime;
            public String ratingContent;
            public String carId;
            public String orderPic;
            public String remarkImgs;
            public String createTime;
            public String shopCoordinate;
            public String carNumber;
            public String serviceTypeId;
            public String serviceTypeName;
            public String consultantAvatar;
            public String carModel;
            public String carMileage;
            public String appointmentTime;
        }
    }
}
