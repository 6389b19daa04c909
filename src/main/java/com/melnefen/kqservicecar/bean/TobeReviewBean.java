/*
 * Holds a single service order record in resultData, with shop, user, car, payment, time and
 * rating details, all as Strings.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class TobeReviewBean extends BaseBean{

	public ResultDataBean resultData;

	/**
	 * Has the same fields as TradePayOrderListBean.ResultDataBean, plus carRoadtime. Because it is
	 * a separate class, moving data between the two means copying field by field.
	 */
	public static class ResultDataBean implements Serializable{
		public String id;
		public String state;
		public String shopId;
		public String shopName;
		public String shopAddress;
		public String shopPhone;
		public String shopCoordinate;
		public String shopPic;
		public String userId;
		public String userName;
		public String userAvatar;
		public String saId;
		public String saName;
		public String serviceTypeId;
		public String serviceTypeName;
		/**
		 * Times such as serEstimateTime and appointmentTime are text, so parse them before
		 * comparing them or computing durations.
		 */
		public String serEstimateTime;
		public String serStartTime;
		public String serEndTime;
		public String carId;
		public String carModel;
		public String carMileage;
		public String carNumber;
		public String consultantMobile;
		public String consultantAvatar;
		public String amount;
		public String payAmount;
		public String payTime;
		public String payType;
		public String cancelTime;
		public String createTime;
		public String appointmentTime;
		public String arrivalTime;
		public String orderPic;
		public String userRedPackerId;
		public String payDiscount;
		public String remark;
		public String remarkImgs;
		/**
		 * Rating values are Strings. A null or empty one makes numeric parsing throw, so check for
		 * both before calling Integer.parseInt or similar.
		 */
		public String ratingScore;
		public String ratingCondition;
		public String ratingProfession;
		public String ratingAttitude;
		public String ratingEfficiency;
		public String ratingQuality;
		public String ratingPrice;
		public String ratingContent;
		public String ratingDetail;
		public String ratingTime;
		public String carRoadtime;




	}
}
