package com.melnefen.kqservicecar.bean;

import java.io.Serializable;

/**
 * Common part of every Volley reply: errCode "0" means success.
 * isSuccee/errorInfo/requestSucceeUrl are filled on the client side.
 */
public class BaseBean implements Serializable {
    public String errCode;
    public String errMsg;
    public String sysDate;
    public String errorInfo;
    public String requestSucceeUrl;
    public boolean isSuccee;

    public BaseBean() {
    }
}
