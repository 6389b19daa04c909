package com.melnefen.kqservicecar.bean;

import java.util.Map;
import java.io.Serializable;

/**
 * 代收款统计 /shopStat/collectionStat
 */
public class GetPaymentStatBean extends BaseBean {

    public ResultDataBean resultData;
    public boolean fromCache;

    public static class ReturnMapBean implements Serializable {
        public String amount;
        public String num;
        public String aliAmount;
        public String aliNum;
        public String wxAmount;
        public String wxNum;
        public String fqAmount;
        public String fqNum;
        public String balanceAmount;
        public String balanceNum;
        public String cardAmount;
        public String cardNum;
    }

    public static class ResultDataBean extends ReturnMapBean {
        /** 按月统计，键为 "yyyy-MM" */
        public Map<String, ReturnMapBean> monthMap;
    }
}
