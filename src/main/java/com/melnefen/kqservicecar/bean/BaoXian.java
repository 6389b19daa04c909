package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

/**
 * /insurancePage: the address of the insurance quotation page for a car (by plate number).
 */
public class BaoXian extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean implements Serializable {
        public String redirectUrl;
    }
}
