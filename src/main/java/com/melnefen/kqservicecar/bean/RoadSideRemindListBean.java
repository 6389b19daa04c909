package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /workRemind/roadSideRemindList: one day's roadside-rescue reminders (page), each with its rescue.
 */
public class RoadSideRemindListBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public int pageNum;
        public int pageSize;
        public int total;
        public int pages;
        public boolean isLastPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            /** id of the rescue (roadSide record) */
            public String relationId;
            public String createTime;
            public String responseTime;
            public RoadSideServiceBean roadSideService;

            public static class RoadSideServiceBean implements Serializable {
                public String id;
                public String createTime;
                public String carModel;
                public String carNumber;
            }
        }
    }
}
