package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /ment/getAppointMentSa: the shop's appointment slots of the coming days with their free places.
 */
public class GetAppointMentBean extends BaseBean {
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
    }
}
