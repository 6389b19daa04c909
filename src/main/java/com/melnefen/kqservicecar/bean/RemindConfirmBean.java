package com.melnefen.kqservicecar.bean;

/**
 * Reply of /workRemind/remindConfirm (confirming a work reminder); only its status is read.
 */
public class RemindConfirmBean extends BaseBean {
}
