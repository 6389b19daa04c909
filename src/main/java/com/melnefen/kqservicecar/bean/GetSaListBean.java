package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /sa/saList: the shop's service advisers (ChooseServerActivity).
 */
public class GetSaListBean extends BaseBean {
    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String realname;
        public String avatar;
        public String offday;
        public String serviceNum;
        public String perfectNum;
        public String satisfiedNum;
        public String dissatisfiedNum;
    }
}
