/*
 * Holds one payment record; amount, cardAmount and payAmount are separate String fields that
 * nothing here relates or checks, so any total must be parsed and computed by the caller.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class PaymentBean implements Serializable {

    public String id;
    public String shopId;
    public String userId;
    public String orderPic;
    public String amount;
    public String cardAmount;
    public String realName;
    public String phone;
    public String workNo;
    public String saName;
    public String collectionType;
    public String status;
    public String createTime;
    public String payTime;
    public String remark;
    public String payAmount;
}
