package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /rechargeRecord/checkPage: a page of recharges waiting to be collected.
 */
public class RechargePageBean extends BaseBean {
	public ResultDataBean resultData;

	public static class ResultDataBean implements Serializable {
		public String total;
		public String pageNum;
		public String pageSize;
		public String pages;
		public String isLastPage;
		public List<ListBean> list;
	}

	public static class ListBean implements Serializable {
		public String id;
		public String userId;
		public String loginName;
		public String realName;
		public String amount;
		public String fee;
		public String createTime;
	}
}
