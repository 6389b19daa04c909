package com.melnefen.kqservicecar.bean;

/**
 * /order/confirmed: the customer of the order has arrived at the shop.
 */
public class ConFirmedBean extends BaseBean {
    public String resultData;
}
