package com.melnefen.kqservicecar.bean;

/**
 * Empty subclass; every field this reply has comes from BaseBean.
 */
public class UpUserInfoSaBean extends BaseBean {
}
