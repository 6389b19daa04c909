/*
 * Response bean whose resultData must be a JSON string; an object fails the parse.
 */
package com.melnefen.kqservicecar.bean;

public class AddPaymentQrBean extends BaseBean {
    public String resultData;
}
