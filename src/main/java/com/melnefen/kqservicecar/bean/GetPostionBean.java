package com.melnefen.kqservicecar.bean;

/**
 * /order/getPosition: minutes until the customer, who is on the way, reaches the shop.
 */
public class GetPostionBean extends BaseBean {
    public String resultData;
}
