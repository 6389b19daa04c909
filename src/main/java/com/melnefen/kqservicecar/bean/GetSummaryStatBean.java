package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

/**
 * 当日汇总 /shopStat/getSummaryStat
 */
public class GetSummaryStatBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public ServiceFlowSummary serviceFlowSummary;
        public AppointSummary appointSummary;
        public SatisfactionSummary satisfactionSummary;
        public RoadSideSummary roadSideSummary;
        public AskSummary askSummary;

        public static class ServiceFlowSummary implements Serializable {
            public int totalOrderNum;
            public int finishOrderNum;
            public int cancelOrderNum;
            public int overdueOrderNum;
        }

        public static class AppointSummary implements Serializable {
            public int dayAppointMentNum;
            public int dayResponseNum;
        }

        public static class SatisfactionSummary implements Serializable {
            public int dayCommentNum;
            public int dayPerfectNum;
            public int daySatisfiedNum;
            public int dayDissatisfiedNum;
        }

        public static class RoadSideSummary implements Serializable {
            public int dayRoadSideNum;
            public int dayTimelyResponseNum;
        }

        public static class AskSummary implements Serializable {
            public int dayAskNum;
            public int dayTimelyResponseNum;
            public int dayAdoptNum;
        }
    }
}
