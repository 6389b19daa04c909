package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 充值订单详情 /rechargeRecord/info
 */
public class RechargeRecordInfoBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String amount;
        public String fee;
        public String referee;
        public String createTime;
        public String userId;
        public String realName;
        public String loginName;
        public List<PackerListBean> packerList;

        public static class PackerListBean implements Serializable {
            public String name;
            public String amount;
            public String number;
        }
    }
}
