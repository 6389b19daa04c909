/*
 * Response bean whose resultData can be any JSON value, read by Gson into maps, lists, strings or
 * numbers.
 */
package com.melnefen.kqservicecar.bean;

public class ActivityHeQuerenBean extends BaseBean {

    public int errCodeX;
    public Object resultData;
}
