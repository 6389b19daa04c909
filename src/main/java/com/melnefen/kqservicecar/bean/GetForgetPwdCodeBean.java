package com.melnefen.kqservicecar.bean;

/**
 * Reply of /sa/getForgetPwdCode.do (the code goes to the phone by SMS; only errCode is read).
 */
public class GetForgetPwdCodeBean extends BaseBean {
}
