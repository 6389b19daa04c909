/*
 * Extends BaseBean with one page of records. ResultDataBean holds String counters and boolean page
 * flags, and each ListBean holds one entry with content, asker fields and answer fields.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class MyAskBean extends BaseBean {

    public ResultDataBean resultData;
    public static class ResultDataBean implements Serializable {
        public String total;
        public String pageNum;
        public String pageSize;
        public String size;
        public String startRow;
        public String endRow;
        public String pages;
        public String prePage;
        public String nextPage;
        public String firstPage;
        public String lastPage;
        /**
         * Primitive booleans, so an unset flag reads as false rather than null.
         */
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        public List<Integer> navigatepageNums;
        public List<ListBean> list;

        public static class ListBean implements Serializable{
            public String id;
            public String pic;
            public String content;
            public String shopId;
            public String createTime;
            public String saId;
            public String integral;
            public String askCarModel;
            public String answerId;
            public String answerOk;
            public String answerSum;
            public String browseSum;
            public String answerTime;
            /**
             * Flags such as this one and isReward are Strings, so they are compared as text and
             * are null when absent.
             */
            public String isAnonymity;
            public String answerUserId;
            public String answerUserType;
            public String isReward;
            /**
             * isAnswerOk and answerOk exist as separate Strings; nothing here keeps them in step.
             */
            public String isAnswerOk;
            public String askUserId;
            public String askUserAvatar;
            public String askUserRealName;
            public String answerUserAvatar;
            public String answerUserRealName;
            public String askCarNumber;
        }
    }


}
