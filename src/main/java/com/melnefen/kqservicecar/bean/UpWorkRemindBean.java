package com.melnefen.kqservicecar.bean;

/**
 * Declares nothing, so the reply carries only BaseBean fields.
 */
public class UpWorkRemindBean extends BaseBean {
}
