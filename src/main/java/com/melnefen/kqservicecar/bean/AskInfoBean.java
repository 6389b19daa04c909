package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /ask/askInfo: one car question with its adopted answer and all answers.
 */
public class AskInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String content;
        public String pic;
        public String createTime;
        /** "1" = asked anonymously */
        public String isAnonymity;
        public String isReward;
        /** reward points */
        public String integral;
        public String browseSum;
        public String answerSum;
        public String askUserId;
        public String askUserAvatar;
        public String askUserRealName;
        public String askCarModel;
        public String askCarNumber;
        /** "1" = an answer was adopted; the answer* fields describe it */
        public String isAnswerOk;
        public String answerOk;
        public String answerTime;
        public String answerUserId;
        public String answerUserAvatar;
        public String answerUserRealName;
        /** "1" = a customer, otherwise a service adviser */
        public String answerUserType;
        public List<AnswerListBean> answerList;

        public static class AnswerListBean implements Serializable {
            public String id;
            public String content;
            public String answerTime;
            public String answerUserId;
            public String answerUserAvatar;
            public String answerUserRealName;
            public String answerUserType;
        }
    }
}
