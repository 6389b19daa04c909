/*
 * Declares no fields of its own beyond BaseBean.
 */
package com.melnefen.kqservicecar.bean;

public class UpScheduleBean extends BaseBean{
}
