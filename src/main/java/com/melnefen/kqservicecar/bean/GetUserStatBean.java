/*
 * Extends BaseBean with counts and per-group statistics; PieBeanData entries sort by count,
 * largest first.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.Map;

public class GetUserStatBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        /**
         * Starts as "0" instead of null, so it reads as zero when no value was set.
         */
        public String num = "0";
        public String userNum;
        public Map<String, String> groupNum;
        public String todayUserNum;
        public String monthUserNum;

        public String unUsedIntegral;
        public String consumeIntegral;

        /**
         * 按车型统计：key-车型
         */
        public Map<String, PieBeanData> carModelUserStat;
        public static class PieBeanData implements Serializable, Comparable<PieBeanData>{
            public String modelName;

            public String num;

            public String dayNum;

            // 按数量降序排列
            @Override
            public int compareTo(PieBeanData o) {
                // Both num values must be decimal integers or parseInt throws; for num "5" against
                // "3" this returns -2, so "5" sorts first.
                return -(Integer.parseInt(num) - Integer.parseInt(o.num));
            }
        }
    }
}
