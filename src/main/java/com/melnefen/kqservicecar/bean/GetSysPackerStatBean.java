package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Reply of /shopStat/getSysPackerStat: the shop's coupons (amounts and counts, used / unused / expired), the
 * periods issued (rpMap) and used (usedMap) as period key -> "count,amount", and the rows by department.
 */
public class GetSysPackerStatBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String rpAmount;
        public String rpNum;
        public String usedRpAmount;
        public String usedRpNum;
        public String unUsedRpAmount;
        public String unUsedRpNum;
        public String expiresRpAmount;
        public String expiresRpNum;
        public Map<String, String> rpMap;
        public Map<String, String> usedMap;
        public Map<String, LjDepartMentPackerStatBean> ljDepartMentPackerStat;

        public static class LjDepartMentPackerStatBean implements Serializable {
            public String departMentName;
            public String rpAmount;
            public String rpNum;
            public String usedRpAmount;
            public String usedRpNum;
        }
    }
}
