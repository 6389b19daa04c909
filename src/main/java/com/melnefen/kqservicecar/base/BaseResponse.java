/*
 * Generic response envelope whose payload type T is chosen by the user; errCode is an int here.
 */
package com.melnefen.kqservicecar.base;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    public boolean status;
    public int errCode;
    public T resultData;
    public String errMsg;
    public String sysDate;
}
