package com.melnefen.kqservicecar.bean;

/**
 * /workRemind/delWorkRemind: the reminder was deleted.
 */
public class DelWorkRemindBean extends BaseBean {
    public String resultData;
}
