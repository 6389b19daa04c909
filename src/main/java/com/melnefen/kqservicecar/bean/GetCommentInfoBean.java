package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * /order/getCommentInfoSa: an order with the customer's evaluation (score, text and the answers to
 * the shop's questionnaire).
 */
public class GetCommentInfoBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String id;
        public String userId;
        public String userName;
        public String state;
        public String payAmount;
        public String serviceTypeName;
        public String carModel;
        public String carNumber;
        public String saName;
        public String ratingScore;
        public String ratingContent;
        public List<QuestionAnswerListBean> questionAnswerList;

        public static class QuestionAnswerListBean implements Serializable {
            public String answerContent;
            public QuestionsBean questions;

            public static class QuestionsBean implements Serializable {
                public String id;
                public String title;
                /** 1 single choice, 2 multiple choice, other: text */
                public String type;
            }
        }
    }
}
