package com.melnefen.kqservicecar.bean;

/**
 * /order/cancelOrder: the order was cancelled.
 */
public class CancelOrderBean extends BaseBean {
    public String resultData;
}
