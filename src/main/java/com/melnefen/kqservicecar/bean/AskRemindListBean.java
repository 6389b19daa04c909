package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /workRemind/askRemindList: one day's car-question reminders (page), each with its question.
 */
public class AskRemindListBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public int pageNum;
        public int pageSize;
        public int total;
        public int pages;
        public boolean isLastPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            /** id of the question */
            public String relationId;
            public String createTime;
            public String responseTime;
            public AskBean ask;

            public static class AskBean implements Serializable {
                public String id;
                public String content;
                public String pic;
                public String createTime;
                public String isAnonymity;
                public String askUserId;
                public String askUserAvatar;
                public String askUserRealName;
                public String askCarModel;
                public String askCarNumber;
                public String answerSum;
                public String browseSum;
                public String isAnswerOk;
            }
        }
    }
}
