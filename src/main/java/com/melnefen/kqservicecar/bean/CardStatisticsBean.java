package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 卡券统计 /shopStat/sysPackerStat
 */
public class CardStatisticsBean extends BaseBean {

    public ResultData resultData;
    public boolean fromCache;

    public static class ResultData implements Serializable {
        public String rpAmount;
        public String rpNum;
        public String unUsedRpAmount;
        public String unUsedRpNum;
        public String usedRpAmount;
        public String usedRpNum;
        public String expiresRpAmount;
        public String expiresRpNum;
        public String averageAmount;
        public String unUsedUserNum;
        public String packerProportion;
        /** 按月 "发放金额,使用金额"，键为 "yyyy-MM" */
        public Map<String, String> rpMap;
        /** 按部门统计 */
        public Map<String, Model> ljDepartMentPackerStat;
    }

    public static class Model implements Serializable {
        public String departMentName;
        public String rpAmount;
        public String rpNum;
        public String usedRpAmount;
        public String usedRpNum;
    }
}
