package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 账户统计 /shopStat/accountStat
 */
public class GetAccountStatBean extends BaseBean {

    public ResultDataBean resultData;
    public boolean fromCache;

    public static class ResultDataBean implements Serializable {
        /** 当前账户汇总 */
        public CurrentUserAccountStatBean currentUserAccountStat;
        /** 按月统计，键为 "yyyy-MM" */
        public Map<String, ReturnMapBean> returnMap;
        /** 推荐人充值排行 */
        public List<RecommendRcStatBean> recommendRcStat;

        public static class CurrentUserAccountStatBean implements Serializable {
            public String amount;
            public String usedAmount;
            public String unUsedAmount;
            public String offlineAmount;
            public String onlineAmount;
            public String balanceUsedAmount;
            public String cashUsedAmount;
            public String onlineUsedAmount;
            public String rechargeUserNum;
            public String balanceUserNum;
        }

        public static class ReturnMapBean implements Serializable {
            public String dayAmount;
            public String dayOnlineAmount;
            public String dayOnlineNum;
            public String dayOfflineAmount;
            public String dayOfflineNum;
            public String dayUsedAmount;
            public String dayBalanceUsedAmount;
            public String dayBalanceUsedNum;
            public String dayCashUsedAmount;
            public String dayCashUsedNum;
            public String dayOnlineUsedAmount;
            public String dayOnlineUsedNum;
        }

        public static class RecommendRcStatBean implements Serializable {
            public String name;
            public String totalAmount;
        }
    }
}
