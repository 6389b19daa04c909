package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当日评价提醒 /workRemind/commentRemindList
 */
public class CommentOrderListBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            public String relationId;
            public ServiceOrderBean serviceOrder;

            public static class ServiceOrderBean implements Serializable {
                public String saName;
                public String serviceTypeName;
                public String carModel;
                public String carNumber;
                public String ratingScore;
            }
        }
    }
}
