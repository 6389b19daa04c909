package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /rechargeRecord/checkList: the recharges waiting to be collected.
 */
public class RechargeRecordBean extends BaseBean {
	public List<ResultDataBean> resultData;

	public static class ResultDataBean implements Serializable {
		public String id;
		public String loginName;
		public String realName;
		public String amount;
	}
}
