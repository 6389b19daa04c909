package com.melnefen.kqservicecar.bean;

/**
 * 删除日程 /schedule/delSchedule
 */
public class DelScheduleBean extends BaseBean {
}
