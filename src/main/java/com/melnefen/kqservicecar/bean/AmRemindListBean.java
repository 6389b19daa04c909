package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /workRemind/amRemindList: one page of the day's appointment reminders, each with its service order.
 */
public class AmRemindListBean extends BaseBean {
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
            public String relationId;
            public String createTime;
            public String responseTime;
            public ServiceOrderBean serviceOrder;

            public static class ServiceOrderBean implements Serializable {
                public String id;
                public String saName;
                public String serviceTypeName;
                public String carModel;
                public String carNumber;
            }
        }
    }
}
