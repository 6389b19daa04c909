/*
 * Holds resultData as a HashMap from String keys to String values.
 */
package com.melnefen.kqservicecar.bean;

import java.util.HashMap;

public class MonthWorkRemindBean extends BaseBean {
    public HashMap<String, String> resultData;
}
