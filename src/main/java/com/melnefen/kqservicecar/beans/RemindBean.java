/*
 * Represents one reminder record: flat String fields for its own state and the people involved,
 * plus optional nested objects of different record types (ask, mallOrder, rechargeRecord,
 * serviceOrder, userInfo, roadSideService). Which nested object is filled is not decided here, and
 * any of them can be null, so readers should null-check before use. Every nested class is
 * Serializable because Java serialization of a RemindBean walks each non-null reference and would
 * throw NotSerializableException on a type that is not.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class RemindBean implements Serializable {

    public String id;
    public String type;
    public String relationId;
    public String seq;
    public String remindTime;
    public String specificTime;
    public String orderState;
    public String title;
    public String content;
    public String remark;
    public String followCount;
    public String shopId;
    public String status;
    public String saId;
    public String userId;
    public String createTime;
    public String endTime;
    public String responseTime;
    public String saName;
    public String userName;
    public String userAvatar;
    public String carModel;
    public String carNumber;

    /**
     * Nested question record, which is null when the reminder carries none.
     */
    public AskBean ask;

    /**
     * Only four fields, holding the status, the item type and name, and the paid amount as text.
     */
    public MallOrder mallOrder;

    /**
     * Uses the nested RechargeRecordBean rather than a top-level type, so it is not
     * interchangeable with other account record classes such as AccountBean.
     */
    public RechargeRecordBean rechargeRecord;

    /**
     * Nested order record of the ServiceOrderBean type below, which carries its own carNumber and
     * carModel, separate from the outer fields of the same names.
     */
    public ServiceOrderBean serviceOrder;

    /**
     * Reuses the package-level ClientBean, so this profile and its userCar list follow that
     * class's fields.
     */
    public ClientBean userInfo;

    /**
     * userPhone is a plain String on the outer class, separate from the userPhone held inside
     * serviceOrder.
     */
    public String userPhone;
    public RoadSideServiceBean roadSideService;

    /**
     * Question-and-answer details; flags such as isShow, isAnonymity and isReward are Strings, so
     * they must be compared as text.
     */
    public static class AskBean implements Serializable {
        public String id;
        public String askUserId;
        public String shopId;
        public String integral;
        public String content;
        public String answerUserId;
        public String createTime;
        public String isShow;
        public String isAnswerOk;
        public String answerOk;
        public String answerSum;
        public String answerUserRealName;
        public String isReward;
        public String browseSum;
        public String saId;
        public String pic;
        public String answerUserAvatar;
        public String askUserAvatar;
        public String askCarNumber;
        public String isAnonymity;
        public String askUserRealName;
        public String answerUserType;
        public String askCarModel;
        public String answerId;
        public String answerTime;
    }

    public static class MallOrder implements Serializable {
        public String status;
        public String itemType;
        public String itemName;
        public String payAmount;
    }

    /**
     * amount, fee and balance are Strings, so any arithmetic on them needs parsing first.
     */
    public static class RechargeRecordBean implements Serializable {
        public String id;
        public String shopId;
        public String userId;
        /**
         * 记录类型     1充值 2消费 3积分添加 4积分扣除 5余额调整
         */
        public String type;
        public String loginName;
        public String realName;
        public String carModel;
        public String carNumber;
        public String amount;
        public String fee;
        public String balance;
        public String platformNo;
        public String platform;
        public String platformTime;
        public String statusX;
        public String saCheckId;
        public String saCheckRealName;
        public String saRevokeId;
        public String saRevokeRealName;
        public String remark;
        public String rechargeActivityId;
        public String referee;
        public String userAccountId;
        public String saId;
        public String saRealName;
        public String createTime;
        public String couponsId;
    }

    /**
     * Largest nested record, holding amounts, the cost split, rating scores and timestamps, all as
     * Strings; storeIds and redTypeIds are single Strings, so any list they hold must be split by
     * the reader.
     */
    public static class ServiceOrderBean implements Serializable {
        public String id;
        public String amount;
        public String serviceTypeId;
        public String settleType;
        public String storeIds;
        public String storeAmount;
        public String shopId;
        public String state;
        public String isAnonymity;
        public String orderPic;
        public String isComment;
        public String isIntegral;
        public String saId;
        public String userRedPackerId;
        public String userRedPackerAmount;
        public String redTypeIds;
        public String questionUserPackerId;
        public String questionGiftType;
        public String questionIntegral;
        public String payAmount;
        public String review;
        public String remark;
        public String createTime;
        public String appointmentTime;
        public String serEstimateTime;
        public String serviceTypeName;
        public String shopName;
        public String shopAddress;
        public String shopPhone;
        public String consultantMobile;
        public String userId;
        public String userName;
        public String userPhone;
        public String saName;
        public String userAvatar;
        public String consultantAvatar;
        public String carId;
        public String carNumber;
        public String carMileage;
        public String carRoadtime;
        public String modelId;
        public String carModel;
        public String serStartTime;
        public String serEndTime;
        public String remarkImgs;
        public String payTime;
        public String hourCost;
        public String materialCost;
        public String otherCost;
        public String payType;
        public String fee;
        public String ratingCondition;
        public String ratingPrice;
        public String ratingEfficiency;
        public String ratingAttitude;
        public String ratingProfession;
        public String ratingQuality;
        public String ratingScore;
        public String ratingTime;
        public String reviewTime;
        public String ratingDetail;
        public String shopRemark;
        public String realStoreIds;
        public String shopPic;
        public String shopCoordinate;
        public String ratingContent;
        public String cancelTime;
        public String arrivalTime;
        public String commentType;
        public String appointmentId;
        public String appointmentType;
        public String payDiscount;
    }

    /**
     * Has the same field set as the top level of SaveRecordBean, minus its nested objects, but is
     * a distinct type, so values cannot be assigned between the two.
     */
    public static class RoadSideServiceBean implements Serializable {
        public String id;
        public String shopId;
        public String userId;
        public String carNumber;
        public String carModel;
        public String address;
        public String coordinate;
        public String remark;
        public String remarkImgs;
        public String createTime;
        public String saId;
        public String handleTime;
        public String handleRemark;
        public String saRealName;
    }
}
