package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 当日待办 /workRemind/remindList (old home screen MainActivity)
 */
public class RemindListBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            public String type;
            public String status;
            public String relationId;
            public String userId;
            public String userName;
            public String content;
            public String createTime;
            public String specificTime;
            public String remindTime;
            public String endTime;
            public String orderState;
        }
    }
}
