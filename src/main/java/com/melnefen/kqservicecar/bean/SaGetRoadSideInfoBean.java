package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

/**
 * /roadSide/saGetRoadSideInfo: one roadside-rescue request with its customer.
 */
public class SaGetRoadSideInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String userId;
        public String carModel;
        public String carNumber;
        public String address;
        /** "longitude,latitude" of the place of the breakdown */
        public String coordinate;
        public String remark;
        /** pictures and videos, comma separated */
        public String remarkImgs;
        public String createTime;
        public UserInfoBean userInfo;

        public static class UserInfoBean implements Serializable {
            public String id;
            public String realName;
            public String loginName;
        }
    }
}
