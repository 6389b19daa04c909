package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 卡列表 /syscard/page
 */
public class Card2Bean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String total;
        public String pageNum;
        public String pageSize;
        public String pages;
        public boolean isLastPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            public String name;
            /** 1 储值卡, 3 权益卡 */
            public String type;
            public String amount;
            public String cost;
            public String costAmount;
            public String remark;
            /** 发放规则 json 数组 */
            public String rules;
            public String isLifeValid;
            /** 有效天数 */
            public String expires;
        }
    }
}
