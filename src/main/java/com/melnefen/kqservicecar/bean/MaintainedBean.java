/*
 * Extends BaseBean with a single flat record in ResultDataBean that combines order, payment,
 * timing, rating, shop, car and consultant fields, each one a String. Nothing is derived or
 * checked here, so callers parse amounts, times and scores themselves and handle null for fields
 * not supplied.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class MaintainedBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String consultantAvatar;
        public String id;
        public String userId;
        public String shopId;
        public String userRedPackerId;
        /**
         * amount, payAmount and payDiscount are separate Strings; nothing here relates one to the
         * others.
         */
        public String amount;
        public String payAmount;
        public String payType;
        public String payTime;
        public String payDiscount;
        public String state;
        public String saId;
        public String remark;
        public String arrivalTime;
        public String cancelTime;
        public String serStartTime;
        public String serEndTime;
        public String serEstimateTime;
        /**
         * The rating fields stay null until set, so a display of scores must allow for missing
         * values.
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
        public String createTime;
        public String userName;
        public String shopName;
        public String carNumber;
        public String userAvatar;
        public String shopPic;
        public String saName;
        public String shopPhone;
        public String serviceTypeId;
        public String serviceTypeName;
        public String carModel;
        public String orderPic;
        public String carId;
        public String remarkImgs;
        public String shopAddress;
        public String carMileage;
        /**
         * Kept as one String, with no parsing here.
         */
        public String shopCoordinate;
        public String consultantMobile;
        public String appointmentTime;
    }
}
