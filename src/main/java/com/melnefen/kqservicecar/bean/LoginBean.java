/*
 * Extends BaseBean with a UserBean from the beans package as resultData.
 */
package com.melnefen.kqservicecar.bean;

import com.melnefen.kqservicecar.beans.UserBean;

/**
 * 登录结构体
 */
public class LoginBean extends BaseBean {
    public UserBean resultData;
}
