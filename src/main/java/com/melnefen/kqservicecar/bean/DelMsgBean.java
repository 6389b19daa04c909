package com.melnefen.kqservicecar.bean;

/**
 * Reply of /samsg/delMsg (deleting system messages); only its status is read.
 */
public class DelMsgBean extends BaseBean {
}
