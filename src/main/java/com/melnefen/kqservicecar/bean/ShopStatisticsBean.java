/*
 * Holds shop-level statistics in resultData, each figure a String that must be parsed before
 * arithmetic.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class ShopStatisticsBean extends BaseBean{

	public ShopStatistics resultData;
	/**
	 * Defaults to false, and nothing in this class sets it.
	 */
	public boolean fromCache;
	/**
	 * Serializable with only String fields, so the statistics can be written with Java
	 * serialization.
	 */
	public static class ShopStatistics implements Serializable{

		public String totalUserNum;
		public String packerNum;
		public String packerAmount;
		public String usedPackerNum;
		public String usedPackerAmount;
		public String dayBrowseNum;
		public String dayEnterNum;
		public String payNum;
		public String orderNum;
		public String dayCollectionNum;
		public String dayCollectionAmount;
		public String averageTime;
		public String quoSucNum;
		public String timelyResponseNum;
		public String roadsideServiceNum;
		public String discernCarNum;
		public String discernInsurance;
		public String askNum;
		public String userNum;
		public String appointMentNum;
		public String commentNum;
		public String usedAmount;
		public String rcAmount;
		public String tCommentNum;
		public String finishNum;


	}
}
