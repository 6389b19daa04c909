/*
 * Gson target for a response whose resultData describes a single payment record. All of its fields
 * are Strings, so amounts and fees arrive as text and need parsing before arithmetic.
 */
package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

public class AddPaymentBean extends BaseBean {

    public ResultDataBean resultData;

    /**
     * Null when the body lacks resultData; a JSON number such as 12.5 arrives as the string
     * "12.5".
     */
    public static class ResultDataBean implements Serializable {
        public String amount;
        public String cardAmount;
        public String collectionType;
        public String createTime;
        public String fee;
        public String id;
        public String orderPic;
        public String payAmount;
        public String payTime;
        public String phone;
        public String platformNo;
        public String realName;
        public String remark;
        public String saId;
        public String saName;
        public String shopId;
        public String status;
        public String userAccountId;
        public String userCard;
        public String userId;
        public String workNo;
    }
}
