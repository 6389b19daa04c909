package com.melnefen.kqservicecar.bean;

/**
 * Reply of /workRemind/getRemind: one work reminder (the fields of beans.RemindBean).
 */
public class RemindBean extends BaseBean {
    public ResultDataBean resultData;

    public static class ResultDataBean extends com.melnefen.kqservicecar.beans.RemindBean {
    }
}
