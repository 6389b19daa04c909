package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /roadSide/saGetRoadSidePage: one page of the shop's roadside-rescue records.
 */
public class SaGetRoadSideBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public int total;
        public int pageNum;
        public int pageSize;
        public int pages;
        public boolean isLastPage;
        public List<ListBean> list;
    }

    public static class ListBean implements Serializable {
        public String id;
        public String carModel;
        public String carNumber;
        public String createTime;
        public String address;
        /** pictures and videos, comma separated */
        public String remarkImgs;
        public String remark;
        public UserInfoBean userInfo;
        /** the reminder raised for this rescue */
        public WorkRemindBean workRemind;

        public static class UserInfoBean implements Serializable {
            public String realName;
            public String loginName;
        }

        public static class WorkRemindBean implements Serializable {
            public String id;
            public String status;
        }
    }
}
