/*
 * Extends BaseBean with one page of records: ResultDataBean holds the page counters and navigation
 * data, and ListBean holds each record. The counters are Strings while the four page flags are
 * booleans, so paging code parses the numbers but tests the flags directly.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

public class GetUserRedPackerBean extends BaseBean {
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
         * Primitive booleans are false when never set, so a missing hasNextPage reads as no
         * further page.
         */
        public boolean isFirstPage;
        public boolean isLastPage;
        public boolean hasPreviousPage;
        public boolean hasNextPage;
        public String navigatePages;
        public String navigateFirstPage;
        public String navigateLastPage;
        /**
         * Page numbers for a navigator, as boxed Integers; may be null.
         */
        public List<Integer> navigatepageNums;
        /**
         * Records on the current page only; may be null or empty.
         */
        public List<ListBean> list;

        /**
         * Every field is a String, so the numeric codes in type, typeId and status are compared as
         * text, for example "2" for status.
         */
        public static class ListBean implements Serializable {
            public String id;
            public String userId;
            public String shopId;
            public String shopDepartmentId;
            /**
             * 卡券来源：目前只提供充值卡使用 1-用户自行充值、2-系统赠送（支持品牌发放活动）
             */
            public String type;
            /**
             * 服务类型ID
             */
            public String serviceChargeTypeId;
            /**
             * 店内派发：仅限优惠券
             */
            public String remark;
            public String amount;
            public String expiresDay;
            /**
             * 1-现金券、2-折扣券(折·打折)、3-代金券(代项目)、
             * 4-套餐卡(次数卡)、5-充值卡
             */
            public String typeId;
            public String typeName;

            public String startUseDay;
            /**
             * 状态：1代表有效，0代表无效，2代表已使用
             */
            public String status;
            public String code;
            /**
             * 仅限充值卡、套餐卡
             */
            public String name;
            public String color;
            /**
             * IS_COMMON_USE=Y代金券: 0-不是、1-是优惠券
             */
            public String discountUse;
            /**
             * 是否长期有效：1-是、0-否
             */
            public String isLifeValid;
            /**
             * 通用次卡，如果为Y，其他商品或卡，以填1次（或规则所增减的次数）方式入帐。
             * 否则，以填金金额方式入帐。
             */
            public String isCommonUse;
            /**
             * 车牌
             */
            public String carNumber;
            public String userLoginName;
            public String userRealName;
            public String createTime;
        }
    }
}
