package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Reply of /shopStat/getOrderStat: the shop's appointment orders, their periods (groupNum: period key ->
 * "orders,finished,in progress,overdue,cancelled,good,fair,poor comments") and the rows by car model and adviser.
 */
public class GetOrderStatBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String orderNum;
        public String finishOrderNum;
        public String overdueOrderNum;
        public String cancelOrderNum;
        public Map<String, String> groupNum;
        /** Orders of the chart's periods, by car model. */
        public Map<String, LjCarModelOrderStatBean> carModelOrderStat;
        /** Every order, by car model. */
        public Map<String, LjCarModelOrderStatBean> ljCarModelOrderStat;
        /** Every order, by adviser. */
        public Map<String, LjSaOrderStatBean> ljSaOrderStat;

        public static class LjCarModelOrderStatBean implements Serializable {
            public String modelName;
            public String orderNum;
            public String totalFinishOrderNum;
            public String totalOverdueOrderNum;
            public String totalCancelOrderNum;
        }

        public static class LjSaOrderStatBean implements Serializable {
            public String saName;
            public String orderNum;
            public String totalFinishOrderNum;
            public String totalOverdueOrderNum;
            public String totalCancelOrderNum;
        }
    }
}
