package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户可用的券 /userRedPacker/saGetUserRedPacker
 */
public class SaGetUserRedPacker extends BaseBean {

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
            public String typeName;
            public String amount;
            public String remark;
            public String isCommonUse;
            public String carNumber;
            public String isLifeValid;
            public String startUseDay;
            public String expiresDay;
        }
    }
}
