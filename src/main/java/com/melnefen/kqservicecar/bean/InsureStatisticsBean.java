package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.Map;

public class InsureStatisticsBean extends BaseBean {
    public boolean fromCache;
    public ResultData resultData;

    public static class ResultData implements Serializable {
        /**
         * 期间报价数
         */
        public String totalInPeriodNum;
        /**
         * 期间超期报价数(0报价状态)
         */
        public String totalOutPeriodNum;
        /**
         * 期间报价成功数(1报价状态)
         */
        public String totalQuoSucInPerNum;
        /**
         * 凭证/商品的总数量
         */
        public String totalAllNum;
        /**
         * 其它最后几条只有车牌和车型的
         */
        public String totalOnlyVhlInfoNum;
        /**
         * 其它最后几条只有车型的
         */
        public String totalQuoSucOnlyVhlInfoNum;
        /**
         * 期间未识别数
         */
        public String totalNoVhlInfoNum;

        /**
         * 报价状态统计数据<br>
         * key:0-没有报价(等待 未报价)、
         * 1-报价成功(已报价)、
         * 2-报价失败、
         * 3-报价超时、
         * 4-报价废单、
         * 5-其它<br>
         * value:数量
         */
        public Map<String, String> quoGroupNum;

        /**
         * 识别状态统计数据<br>
         * key:0-减免税未识别、
         * 1-减免税已识别、<br>
         * 2-保险上传文件、
         * 2.5-未考虑 保险识别成功、
         * 2.6-未考虑 保险识别成型失败
         * 3-未知<br>
         * value:数量
         */
        public Map<String, String> discernGroupNum;
    }
}
