/*
 * Extends BaseBean with one service order record in ResultDataBean: flat String fields for user,
 * shop, payment, timing, ratings and costs, plus six lists of attached records. The nested list
 * types RedPackerListBean, StoreListBean, RedTypeListBean and KaBaoBean are plain String holders
 * with no logic. This KaBaoBean is a separate class from GetUserKaBaoListBean.KaBaoBean, so the
 * two are not interchangeable, and this one compares by identity.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfoBean extends BaseBean {
    public ResultDataBean resultData;

    /**
     * Serializable, as is each nested type used in its lists, so the whole record and its lists
     * can be handed on as one object.
     */
    public static class ResultDataBean implements Serializable {
        /**
         * id
         */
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
         * The id and its amount come as two separate Strings; nothing here checks that the amount
         * belongs to the id.
         */
        public String userRedPackerId;
        public String userRedPackerAmount;
        /**
         * 订单支付金额
         */
        public String amount;
        /**
         * 支付金额
         */
        public String payAmount;
        public String payType;
        public String payTime;
        /**
         * 服务类--减去服务商品的金额
         */
        public String payDiscount;
        /**
         * 状态0未处理，1已付款待处理，2不接待，3待接待，4正在服务，5服务结束，6退款中，7退款完成，8已评价，-1取消支付，-2待付款 -3.3已选地点地址
         */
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
        public String carModel;
        public String shopCoordinate;
        public String carNumber;
        public String serviceTypeId;
        public String serviceTypeName;
        public String consultantAvatar;
        public String carMileage;
        public String carRoadtime;
        /**
         * fee is another String amount beside amount, payAmount and payDiscount; no total is
         * computed from them here.
         */
        public String fee;
        public String isAnonymity;
        /**
         * A single String beside the redTypeList objects below; nothing here keeps the two
         * consistent.
         */
        public String redTypeIds;

        /**
         * 	新车参数
         */
        public String appointmentId;
        /**
         * 	0   非预约，1预约
         */
        public String appointmentType;
        /**
         * 	eg.3
         */
        public String isIntegral;
        /**
         * 	eg.Y
         */
        public String isComment;
        /**
         * 	eg.600
         */
        public String cardAmount;
        /**
         * 	eg.385.00
         */
        public String materialCost;
        /**
         * 	eg.50.00
         */
        public String otherCost;
        /**
         * 	eg.-1.00
         */
        public String hourCost;
        /**
         * 	eg.C类型
         */
        public String settleType;
        public String appointmentTime;
        /**
         * 	服务摘要
         */
        public String summary;

        public String review;
        /**
         * 审核时间
         */
        public String reviewTime;
        /**
         * 进场单备注
         */
        public String shopRemark;

        /**
         * Each list may be null or empty independently, so iterate only after a null check.
         */
        public List<RedPackerListBean> redPackerList;
        public List<StoreListBean> storeList;
        public List<RedTypeListBean> redTypeList;
        /**
         * numberCardList, unlimitedList and voucherList share one element type, so only the list
         * an entry came from tells them apart.
         */
        public List<KaBaoBean> numberCardList;
        public List<KaBaoBean> unlimitedList;
        public List<KaBaoBean> voucherList;

        /**
         * Every field is a String, so amount and realAmunt must be parsed before any sum.
         */
        public static class RedPackerListBean implements Serializable {
            public String id;
            public String userId;
            public String userLoginName;
            public String userRealName;
            public String shopId;
            public String shopDepartmentId;
            public String code;
            public String type;
            public String amount;
            public String expiresDay;
            public String typeId;
            public String createTime;
            public String serviceOrderId;
            public String name;
            public String color;
            public String discountUse;
            public String serviceChargeTypeId;
            public String bannerId;
            public String realAmunt;
        }

        /**
         * The same plain String layout: marketPrice and price are both text, so comparing them
         * needs parsing.
         */
        public static class StoreListBean implements Serializable {
            public String id;
            public String shopId;
            public String serviceOrderId;
            public String userId;
            public String itemId;
            public String buyType;
            public String integral;
            public String realAmunt;
            public String createTime;
            public String mallOrderId;
            public String name;
            public String pic;
            public String marketPrice;
            public String price;
            public String code;
        }

        /**
         * Holds only id, shopId and name; redTypeIds above carries ids as one String.
         */
        public static class RedTypeListBean implements Serializable {
            public String id;
            public String shopId;
            public String name;
        }

        /**
         * Has no equals or hashCode override, so two entries with the same id stay distinct in
         * lists and sets, unlike GetUserKaBaoListBean.KaBaoBean.
         */
        public static class KaBaoBean implements Serializable {
            public String id;
            public String name;
            public String type;
            /**
             * currentUseNum and currentUseAmount are Strings, so any check on a count or amount
             * parses them first.
             */
            public String currentUseNum;
            public String currentUseAmount;
        }
    }
}
