package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某日的个人日程 /schedule/getSchedule
 */
public class GetScheduleBean extends BaseBean {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String day;
        public String startTime;
        public String content;
        public String userId;
        public String userName;
    }
}
