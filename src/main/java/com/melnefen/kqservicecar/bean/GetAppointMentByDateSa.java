package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /ment/getAppointMentByDateSa: the shop's appointment slots of one day, each with the orders booked in it.
 */
public class GetAppointMentByDateSa extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        /** "yyyy-MM-dd HH:mm:ss" */
        public String day;
        public String startTime;
        public String endTime;
        public String discount;
        /** free places left */
        public String position;
        public List<OrdersBean> orders;

        public static class OrdersBean implements Serializable {
            public String id;
            public String userName;
            public String carModel;
            public String carNumber;
            public String carMileage;
            public String saName;
            public String serviceTypeName;
            public String payDiscount;
            public String state;
            public String appointmentTime;
        }
    }
}
