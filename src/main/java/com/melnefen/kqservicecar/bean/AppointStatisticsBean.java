package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 预约统计 /shopStat/orderStat
 */
public class AppointStatisticsBean extends BaseBean {

    public ResultData resultData;
    public boolean fromCache;

    public static class ResultData implements Serializable {
        public String orderNum;
        public String finishOrderNum;
        public String payOrderNum;
        public String commentNum;
        public String appointMentNum;
        public String responseNum;
        public String timelyResponseNum;
        public String averageTime;
        /** 按月 "订单数,完成数,支付数,评价数"，键为 "yyyy-MM" */
        public Map<String, String> groupNum;
        /** 按月 "预约数,及时响应数"，键为 "yyyy-MM" */
        public Map<String, String> appointMentgGroupNum;
        /** 按顾问统计 */
        public Map<String, Model> ljSaOrderStat;
    }

    public static class Model implements Serializable {
        public String saName;
        public String orderNum;
        public String totalFinishOrderNum;
        public String totalCommentNum;
        public String totalPayNum;
    }
}
