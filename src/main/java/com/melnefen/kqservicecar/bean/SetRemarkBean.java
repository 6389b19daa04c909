/*
 * Declares no fields; the reply is read entirely through BaseBean.
 */
package com.melnefen.kqservicecar.bean;

public class SetRemarkBean extends BaseBean {
}
