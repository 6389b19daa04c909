package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /order/shopOrderList: the shop's orders of one day (date "yyyy-MM-dd"), by appointment time.
 */
public class OrderListBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String userName;
        public String carModel;
        public String carNumber;
        public String carMileage;
        public String saName;
        public String serviceTypeName;
        public String state;
        /** "yyyy-MM-dd HH:mm-HH:mm" */
        public String appointmentTime;
        /** 0 walk-in, 1 appointment */
        public String appointmentType;
        public String serEstimateTime;
        public String startTime;
        public String content;
    }
}
