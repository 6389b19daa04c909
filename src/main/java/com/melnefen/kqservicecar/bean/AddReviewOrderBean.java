/*
 * Gson target for a response whose resultData is one service order, with appointment, car, cost,
 * rating, shop, user and review fields. Every field is a String, so costs, scores and times must
 * be parsed before use. Renaming a field breaks its match with the JSON key.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class AddReviewOrderBean extends BaseBean {

    public ResultDataBean resultData;

    /**
     * A JSON number such as 12.5 arrives here as the string "12.5". storeIds, realStoreIds,
     * redTypeIds and remarkImgs are single Strings, so a JSON array under those keys makes Gson
     * throw, and ApiClient then reports the whole call as a failed bean. A missing key leaves its
     * field null, so read each field with a null check.
     */
    public static class ResultDataBean implements Serializable {
        public String amount;
        public String appointmentId;
        public String appointmentTime;
        public String appointmentType;
        public String arrivalTime;
        public String cancelTime;
        public String carId;
        public String carMileage;
        public String carModel;
        public String carNumber;
        public String carRoadtime;
        public String consultantAvatar;
        public String consultantMobile;
        public String createTime;
        public String hourCost;
        public String id;
        public String isAnonymity;
        public String isIntegral;
        public String materialCost;
        public String orderPic;
        public String otherCost;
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
        public String realStoreIds;
        public String redTypeIds;
        public String remark;
        public String remarkImgs;
        public String review;
        public String reviewTime;
        public String saId;
        public String saName;
        public String serEndTime;
        public String serEstimateTime;
        public String serStartTime;
        public String serviceTypeId;
        public String serviceTypeName;
        public String settleType;
        public String shopAddress;
        public String shopCoordinate;
        public String shopId;
        public String shopName;
        public String shopPhone;
        public String shopPic;
        public String shopRemark;
        public String state;
        public String storeAmount;
        public String storeIds;
        public String userAvatar;
        public String userId;
        public String userName;
        public String userPhone;
        public String userRedPackerAmount;
        public String userRedPackerId;
    }
}
