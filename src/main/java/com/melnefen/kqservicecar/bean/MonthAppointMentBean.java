/*
 * Carries resultData as a String-to-String HashMap, left for callers to interpret.
 */
package com.melnefen.kqservicecar.bean;

import java.util.HashMap;

public class MonthAppointMentBean extends BaseBean {
    public HashMap<String, String> resultData;
}
