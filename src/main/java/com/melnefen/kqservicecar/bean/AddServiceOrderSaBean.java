/*
 * Gson target for a response whose resultData is one service order. Its fields are a subset of
 * AddReviewOrderBean's, without the cost breakdown, store, settlement and review fields.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class AddServiceOrderSaBean extends BaseBean {

    public ResultDataBean resultData;

    /**
     * Every field is a String, so numeric or boolean JSON values arrive as text. remarkImgs is a
     * single String, so an array under that key fails the parse. A missing key leaves its field
     * null.
     */
    public static class ResultDataBean implements Serializable {
        public String amount;
        public String appointmentTime;
        public String arrivalTime;
        public String cancelTime;
        public String carId;
        public String carMileage;
        public String carModel;
        public String carNumber;
        public String consultantAvatar;
        public String consultantMobile;
        public String createTime;
        public String id;
        public String orderPic;
        public String payAmount;
        public String payDiscount;
        public String payTime;
        public String payType;
        public String ratingAttitude;
        public String ratingCondition;
        public String ratingContent;
        public String ratingDetail;
        public String ratingEfficiency;
        public String ratingPrice;
        public String ratingProfession;
        public String ratingQuality;
        public String ratingScore;
        public String ratingTime;
        public String remark;
        public String remarkImgs;
        public String saId;
        public String saName;
        public String serEndTime;
        public String serEstimateTime;
        public String serStartTime;
        public String serviceTypeId;
        public String serviceTypeName;
        public String shopAddress;
        public String shopCoordinate;
        public String shopId;
        public String shopName;
        public String shopPhone;
        public String shopPic;
        public String state;
        public String userAvatar;
        public String userId;
        public String userName;
        public String userRedPackerId;
    }
}
