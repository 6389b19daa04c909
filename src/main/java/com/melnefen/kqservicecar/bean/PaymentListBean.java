package com.melnefen.kqservicecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收款记录 /collectionRecord/page
 */
public class PaymentListBean extends BaseBean {

    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String total;
        public String pageNum;
        public String pageSize;
        public String pages;
        public boolean isLastPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            public String id;
            /** 1 支付宝, 2 微信, 3 余额, 4 分期 */
            public String collectionType;
            /** 1 等待收款, 2 收款成功, 3 收款失败, 4 已取消 */
            public String status;
            public String amount;
            public String payAmount;
            public double cardAmount;
            public String userCard;
            public String userId;
            public String realName;
            public String phone;
            public String workNo;
            public String remark;
            public String orderPic;
            public String createTime;
            public String payTime;
        }
    }
}
