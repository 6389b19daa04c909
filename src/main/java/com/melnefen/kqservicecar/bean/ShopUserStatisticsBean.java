/*
 * Holds user statistics for a shop: proportions and totals as Strings, plus two keyed maps of
 * counts.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.Map;

public class ShopUserStatisticsBean extends BaseBean{

	public boolean fromCache;
	public ResultData resultData;

	public static class ResultData implements Serializable {
		public String regProportion;
		public String infoProportion;
		public String insuranceProportion;
		public String regStar;
		public String userNum;
		public String basicInfoProportion;
		public String basicUserNum;
		public String integralNum;
		public String unUsedIntegral;
		public String averageIntegral;

		/**
		 * Values are boxed Integers, so a missing key or a null value unboxed into an int throws
		 * NullPointerException.
		 */
		public Map<String, Integer> groupNum;
		/**
		 * CarModel implements Serializable so the entries of this map can be written along with
		 * the rest.
		 */
		public Map<String, CarModel> carModelUserStat;
	}

	public static class CarModel implements Serializable {

		public String modelName;
		public String num;
		public String dayNum;
	}
}
