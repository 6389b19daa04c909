/*
 * Carries resultData as a String-to-String HashMap; no keys are fixed here.
 */
package com.melnefen.kqservicecar.bean;

import java.util.HashMap;

/**
 * 月排班
 */
public class MonthScheduleBean extends BaseBean {
    public HashMap<String, String> resultData;
}
