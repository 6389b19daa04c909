/*
 * Empty subclass, so this reply carries only the BaseBean fields.
 */
package com.melnefen.kqservicecar.bean;

public class SetRemindTimeBean extends BaseBean {
}
