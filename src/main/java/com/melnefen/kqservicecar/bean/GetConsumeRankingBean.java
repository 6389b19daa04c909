package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 消费排行 /shopStat/getConsumeRanking
 */
public class GetConsumeRankingBean extends BaseBean {

    public List<ResultDataBean> resultData;

    public static class ResultDataBean implements Serializable {
        public String realName;
        public String totalConsume;
    }
}
