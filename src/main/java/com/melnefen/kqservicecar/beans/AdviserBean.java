/*
 * Minimal holder of an id, a login name and a display name, all Strings that may be null.
 */
package com.melnefen.kqservicecar.beans;

import java.io.Serializable;

public class AdviserBean implements Serializable {

    public String id;
    public String loginName;
    /**
     * 微信名
     */
    public String realname;
}
