package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

/**
 * 店铺累计统计 /shopStat/getStat (old FragmentClient)
 */
public class GetStaBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public ShopStatBean shopStat;
        public UserAccountStatBean userAccountStat;
        public SysRedPackerStatBean sysRedPackerStat;

        public static class ShopStatBean implements Serializable {
            public String userNum;
            public String integral;
            public String consumeIntegral;
            public String orderNum;
            public String ljFinishOrderNum;
            public String ljCancelOrderNum;
        }

        public static class UserAccountStatBean implements Serializable {
            public String amount;
            public String rechargeUserNum;
            public String unUsedAmount;
        }

        public static class SysRedPackerStatBean implements Serializable {
            public String rpAmount;
            public String usedRpAmount;
            public String unUsedRpAmount;
        }
    }
}
